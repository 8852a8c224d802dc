/*
 * Lays out the body of a news card as a vertical sequence. It has a 15dp top gap, then an optional
 * icon-and-date row and an optional title. Next come an optional divider with an HTML brand list,
 * then a 15dp bottom gap. Each optional part is skipped when its data is null or empty.
 */
package app.news.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.ui3.LabeledIcon
import app.content.HtmlContentList
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

@Composable
fun ItemCardContent(item: NewsItemUIState.Data) {
    // This is a plain Modifier used only as the starting chain for each child. Each use builds a
    // fresh chain, so no padding carries over between children.
    val itemModifier = Modifier

    Spacer(
        modifier = itemModifier.height(15.dp)
    )

    val dateText = item.date

    // The whole date row, icon included, is omitted when there is no date.
    if (dateText != null) {
        Row(
            modifier = itemModifier.padding(
                start = 20.dp, top = 5.dp, end = 20.dp, bottom = 5.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Drawable resource shown before the text
            LabeledIcon(R.drawable.ic_vehicle_card, colorFilter = ColorFilter.tint(AppColors.iconTint))
            // A 10dp start padding separates the text from the icon.
            BasicText(
                text = dateText,
                modifier = itemModifier.padding(start = 10.dp),
                style = TextStyles.caption.copy(color = AppColors.secondaryText)
            )
        }
    }

    val h2Title = item.title
    if (h2Title != null) {
        BasicText(
            text = h2Title,
            modifier = itemModifier.padding(
                start = 20.dp, top = 5.dp, end = 20.dp, bottom = 5.dp
            ),
            style = TextStyles.body
        )
    }
    // The divider and brand list appear only together, when there is at least one brand.
    if (item.brands.isNotEmpty()) {
        // Padding is applied before the background, so only the inner 1dp is coloured. The divider
        // takes 26dp in total (15 + 1 + 10), inset 20dp on each side.
        Spacer(
            modifier = itemModifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 10.dp)
                .background(AppColors.divider)
                .height(1.dp)
        )

        HtmlContentList(
            content = item.brands,
            modifier = itemModifier.padding(start = 20.dp, end = 20.dp, bottom = 5.dp)
        )

    }

    Spacer(
        modifier = itemModifier.height(15.dp)
    )
}
