package app.style

import C1.FontWeight
import W0.I_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.core2.sp
import x1.PlatformTextStyle
import x1.TextStyle

/**
 * This class cannot be created. All styles are shared companion values built on Typography.fonts
 * and, apart from tiny, the same color.
 */
class TextStyles private constructor(

) {
    companion object {
        private val color = I_2.b
        private val bold = FontWeight.i
        private val medium = FontWeight.f
        private val fontFamily = Typography.fonts

        val heading: TextStyle = TextStyle(
            color = color,
            fontSize = 32.sp,
            fontWeight = bold,
            fontFamily = fontFamily,
            platformStyle = PlatformTextStyle(),
        )
        val subheading: TextStyle = TextStyle(
            color = color,
            fontSize = 24.sp,
            fontWeight = bold,
            fontFamily = fontFamily,
            platformStyle = PlatformTextStyle(),
        )
        val body: TextStyle = TextStyle(
            color = color,
            fontSize = 18.sp,
            fontWeight = bold,
            fontFamily = fontFamily,
            platformStyle = PlatformTextStyle(),
        )
        /**
         * Caption and tiny set no platformStyle, so they keep TextStyle's default for it.
         */
        val caption: TextStyle = TextStyle(
            color = color,
            fontSize = 18.sp,
            fontWeight = FontWeight.j,
            fontFamily = fontFamily,
        )
        /**
         * This copies body, keeping its color, bold weight and family, and only lowers the size
         * from 18 to 16 sp.
         */
        val bodyEmphasis = body.copy(
            fontSize = 16.sp,
        )
        /**
         * labelStyle and labelEmphasis both use 16 sp text on a 19 sp line height and differ only
         * in weight.
         */
        val labelStyle: TextStyle = TextStyle(
            color = color,
            fontSize = 16.sp,
            fontWeight = medium,
            fontFamily = fontFamily,
            lineHeight = 19.sp,
            platformStyle = PlatformTextStyle(),
        )
        val labelEmphasis: TextStyle = TextStyle(
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.g,
            fontFamily = fontFamily,
            lineHeight = 19.sp,
            platformStyle = PlatformTextStyle(),
        )

        /**
         * Weight is fixed to medium and text is centered, so callers choose only color and size.
         */
        fun createStyle(
            color : Color,
            fontSize : TextUnit,
        ) : TextStyle = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = medium,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            platformStyle = PlatformTextStyle(),
        )
        /**
         * This is createStyle with the size fixed at 18 sp.
         */
        fun createSmallStyle(
            color : Color,
        ) : TextStyle = createStyle(
            color = color,
            fontSize = 18.sp,
        )


        val tiny: TextStyle = TextStyle(
            color = AppColors.secondary,
            fontSize = 10.sp,
            fontWeight = medium,
            fontFamily = fontFamily,
        )

    }
}
