/*
 * Shows one padded row with a caption on the left and, on the right, the transfer limit from the
 * shared state with an info icon after it, all centred vertically.
 */
package app.bonus2

import ru.zennetix.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles.Companion.body as TextStyleBody
import app.style.TextStyles.Companion.title as TextStyleTitle
import app.ui3.LabeledIcon as DrawableIcon

class TransferLimitCard(private val viewModel: TransferUIState) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(20.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the caption take all the width the right-hand box does not need,
            // which pushes the limit to the end of the row.
            BasicText(
                text = "Доступный лимит перевода",
                modifier = Modifier.weight(1f),
                style = TextStyleBody
            )

            // The limit text and the icon overlap in one end-aligned Box. The 23 dp end padding on
            // the text leaves room for the icon, which sits 3 dp from the edge.
            Box(contentAlignment = Alignment.CenterEnd) {
                BasicText(
                    text = viewModel.limit,
                    modifier = Modifier.padding(end = 23.dp),
                    style = TextStyleTitle
                )

                DrawableIcon(
                    iconId = R.drawable.ic_info,
                    modifier = Modifier.padding(end = 3.dp)
                )
            }
        }
    }
}
