/*
 * Bundles a checkbox's title, icon-background, icon-border and outer-border colors for the
 * unchecked and checked states, plus the checked background.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import app.style.AppColors

data class CheckBoxColors
(val titleUncheckedColor: Color, val titleCheckedColor: Color, val iconBackgroundUncheckedColor: Color, val iconBackgroundCheckedColor: Color, val iconBackgroundBorderUncheckedColor: Color, val iconBackgroundBorderCheckedColor: Color, val backgroundBorderUncheckedColor: Color, val backgroundBorderCheckedColor: Color, val backgroundCheckedColor: Color,) {
    companion object {
        /**
         * Arguments are positional in constructor order; only the icon background and icon border
         * switch to the primary color when checked.
         */
        val defaults = CheckBoxColors(Color.Black, Color.Black,
            Color.White, AppColors.primary,
            AppColors.border, AppColors.primary,
            AppColors.border, AppColors.border, Color.White)
    }
}
