/*
 * Draws one news card inside a column: a full-width image, then an optional title and an optional
 * date row with an icon. The whole card is one ripple-clickable area. A click reports the card's
 * list index rather than the item itself.
 */
package news

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.common.rippleClickable
import app.ui3.LabeledIcon
import app.ui3.RetryableImage
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

@Composable
fun ColumnScope.NewsCardContent(item: NewsListUIState.Item, index: Int, onItemClick: (Int) -> Unit): Unit {
    // The index is passed back, so the caller resolves which item was tapped.
    Column(modifier = Modifier.rippleClickable(onClick = { onItemClick(index) })) {
        // Width to height of 1.78, roughly 16:9, fixes the image height at any card width.
        RetryableImage(item.image, Modifier.aspectRatio(1.78f))
        val title: String? = item.title
        if (title != null) {
            BasicText(text = title, modifier = Modifier.fillMaxWidth(), style = TextStyles.title)
        }
        val date: String? = item.date
        if (date != null) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                LabeledIcon(R.drawable.ic_vehicle_card, colorFilter = ColorFilter.tint(AppColors.icon))
                // Start padding separates the date text from the icon in the row.
                BasicText(
                    text = date,
                    modifier = Modifier.padding(start = 10.dp),
                    style = TextStyles.caption.copy(color = AppColors.textSecondary),
                )
            }
        }
        // The bottom gap appears only under text. A card with just an image ends at the image
        // edge.
        if (title != null || date != null) {
            Spacer(Modifier.height(10.dp))
        }
    }
}
