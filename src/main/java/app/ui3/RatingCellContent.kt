/*
 * Draws one tappable rating cell: a star icon and the rating text, centered in a full-width row 49
 * dp tall. The owner builds it with the row model, an enabled flag and a click handler, then calls
 * it like a function with a ColumnScope.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.util.scaledSp as textSize
import app.common.clickableRipple
import ru.zennetix.R

/**
 * enabled gates the ripple click, so when it is false the cell is still drawn but does not react
 * to taps.
 */
class RatingCellContent(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val cardState: EmployeeRatingRowModel
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Row(
            modifier = Modifier
                .clickableRipple(onClick = onClick, enabled = enabled)
                .height(49.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The filled star is chosen when showSendButton is true, and the outline star
            // otherwise. The 5 dp padding on each side gives a 10 dp gap between star and text.
            LabeledIcon(
                icon = if (!cardState.showSendButton) R.drawable.ic_star else R.drawable.ic_star_filled,
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(19.dp)
            )
            // The rating string is shown as given, with font size 16 passed through the textSize
            // alias.
            BasicText(
                text = cardState.rating,
                modifier = Modifier.padding(start = 5.dp),
                style = TextStyles.labelStyle.copy(fontSize = textSize(16))
            )
        }
    }
}
