/*
 * Draws one selectable category chip for a horizontal catalog row. An instance holds the currently
 * selected index, an enabled flag and a click callback, and `invoke` is called once per item with
 * that item's position and model. A chip counts as selected when its position equals `index`. The
 * selected chip uses a surface background with white icon tint and text. Other chips are muted,
 * and tapping one reports its position to `onClick`.
 */
package catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.common.clickableRipple
import app.style.AppColors
import app.style.TextStyles
import app.ui3.Corners
import coil.compose.AsyncImage

class CatalogBannerItem(val index: Int, val enabled: Boolean, val onClick: (category: Int) -> Unit) {
    @Composable
    operator fun invoke(position: Int, value: CatalogCategoryModel) {
        // Recomputed on every recomposition. For example, with index 2 only the chip at position 2
        // is selected.
        val isSelected by rememberUpdatedState(position == index)
        Row(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .clip(Corners.cornerSmall)
                .background(if (isSelected) AppColors.surface else AppColors.muted)
                .clickableRipple(enabled = enabled && !isSelected) {
                    onClick(position)
                }
                .padding(10.dp)
        ) {
            val image = value.icon
            // The icon is optional. Without one, only the title is drawn and no end padding is
            // reserved.
            if (image != null) {
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(width = 32.dp, height = 20.dp),
                    colorFilter = ColorFilter.tint(if (isSelected) Color.White else AppColors.surface)
                )
            }
            Text(
                value.title,
                style = TextStyles.labelStyle.copy(color = if (isSelected) Color.White else Color.Black)
            )
        }
    }
}
