/*
 * Wraps a favorite's content in DefaultCard with 5dp, building a CardContentLambda and invoking it
 * with the card's ColumnScope receiver.
 */
package catalog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.DefaultCard

@Composable
fun FavoriteCard(
    card: FavoriteItemModel,
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    onFavoriteClick: () -> Unit
) {
    DefaultCard(modifier, 5.dp) {
        CardContentLambda(
            selected,
            onClick,
            card,
            onFavoriteClick
        )(this)
    }


}
