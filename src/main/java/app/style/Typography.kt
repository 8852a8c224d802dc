/*
 * Builds the one condensed font family that TextStyles reads, pairing each of five weights with a
 * normal and an italic file. Compose picks the Font whose weight and style match a TextStyle, so a
 * weight missing here is resolved from the nearest one listed.
 */
package app.style

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.Font
import ru.zennetix.R

/**
 * The private constructor leaves only the companion's fonts reachable.
 */
class Typography private constructor(

){
    companion object {
        /**
         * These only name the weights; each Font entry below pairs one of them with a resource and
         * a style.
         */
        private val regular = FontWeight.Normal
        private val medium = FontWeight.Medium
        private val semibold = FontWeight.SemiBold
        private val bold = FontWeight.Bold
        private val heavy = FontWeight.Black

        val fonts = FontFamily(
            //RobotoCondensed Regular
            Font(R.font.roboto_condensed_normal_regular_12, regular, FontStyle.Normal),
            Font(R.font.roboto_condensed_italic_regular_8, regular, FontStyle.Italic),

            //RobotoCondensed Medium
            Font(R.font.roboto_condensed_normal_medium_12, medium, FontStyle.Normal),
            Font(R.font.roboto_condensed_italic_medium_8, medium, FontStyle.Italic),

            //RobotoCondensed SemiBold
            Font(R.font.roboto_condensed_normal_semibold_12, semibold, FontStyle.Normal),
            Font(R.font.roboto_condensed_italic_semibold_8, semibold, FontStyle.Italic),

            //RobotoCondensed Bold
            Font(R.font.roboto_condensed_normal_bold_12, bold, FontStyle.Normal),
            Font(R.font.roboto_condensed_italic_bold_8, bold, FontStyle.Italic),

            //RobotoCondensed Heavy
            Font(R.font.roboto_condensed_normal_heavy_12, heavy, FontStyle.Normal),
            Font(R.font.roboto_condensed_italic_heavy_8, heavy, FontStyle.Italic),
        )

    }
}
