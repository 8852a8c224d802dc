/*
 * Shows the small search drawable and then the caller's content in one row, both centred
 * vertically; content runs in RowScope, so it may use weight to take the remaining width.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R

/** A search field: the search icon before the field that [content] draws. */
@Composable
fun IconTextField(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // A null description marks the icon as decorative, and the 10dp end padding is the only
        // gap before the content.
        Image(painterResource(R.drawable.ic_search_small), null, Modifier.padding(end = 10.dp))
        content()
    }
}
