/*
 * Shows a card with an optional cashback row and an optional trip count row, followed by a fixed
 * 20dp bottom gap. Each row is drawn only when its string is non-null, so when both are null the
 * card holds just the spacer.
 */
package payment

import ru.zennetix.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui3.TripCountRow
import app.common.defaultPadding
import app.ui3.DefaultCard
import app.style.TextStyles

@Composable
internal fun CashbackCard(
    modifier: Modifier = Modifier,
    cashbackNote: String?,
    note: String?)
{
    DefaultCard(
        modifier = modifier
    ) {
        cashbackNote?.let {
            Row(
                modifier = Modifier.defaultPadding(),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // weight(1f) gives the label the leftover width, which pushes the cashback value
                // and info icon to the right edge.
                Text(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .weight(1f),
                    text = "Кэшбэка будет начислено",
                    style = TextStyles.labelStyle
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    Text(
                        modifier = Modifier
                            .padding(end = 5.dp),
                        text = cashbackNote,
                        style = TextStyles.labelStyle
                    )
                    // Decorative only: with a null content description and no click handling, it
                    // carries no meaning for accessibility services.
                    Image(
                        painter = painterResource(R.drawable.ic_info_outline_20_slate_400),
                        contentDescription = null
                    )
                }
            }
        }

        note?.let {
            // Passes the note string unchanged as the row value.
            TripCountRow(
                modifier = Modifier.defaultPadding(),
                value = it)
        }

        // Always added, so the card keeps its bottom spacing whichever rows are shown.
        Spacer(Modifier.height(20.dp))
    }
}
