/*
 * Defines the app's shared Compose text styles as companion values, so callers read them without
 * an instance, all using Typography.fonts. A few base styles are built directly, and the rest are
 * copy() variants or aliases of them. Companion vals initialize top to bottom, so every derived
 * value must stay below the style it copies.
 */
package app.style

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

/**
 * The private constructor stops instantiation, leaving only the companion members reachable.
 */
class TextStyles private constructor(

) {
    companion object {
        private val color = Color.Black
        private val bold = FontWeight.Bold
        private val medium = FontWeight.Medium
        /**
         * The first access here initializes Typography's companion, so every style shares one
         * FontFamily instance.
         */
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
         * Unlike its neighbours this sets no platformStyle, and regular and its aliases inherit
         * that through copy().
         */
        val caption: TextStyle = TextStyle(
            color = color,
            fontSize = 18.sp,
            fontWeight = FontWeight.Black,
            fontFamily = fontFamily,
        )
        /**
         * copy() keeps body's bold weight, colour and platformStyle and only changes the size from
         * 18sp to 16sp.
         */
        val bodyEmphasis = body.copy(
            fontSize = 16.sp,
        )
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
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
            lineHeight = 19.sp,
            platformStyle = PlatformTextStyle(),
        )

        /**
         * Always medium weight and centered, so only colour and size vary; each call builds a new
         * TextStyle.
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
         * For example, createSmallStyle(Color.Red) gives a medium, centered, red 18sp style.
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

        // The names below are the ones other screens read; each is one of the styles above.
        val title: TextStyle = subheading.copy(fontSize = 20.sp)
        /**
         * The aliases below hold the same instance as their source, so editing a base style
         * changes every alias of it.
         */
        val titleStyle = title
        val cardTitle = title
        val TextHeadline5 = title
        val highlighted: TextStyle = heading.copy(color = AppColors.accent, fontSize = 18.sp)
        /**
         * Keeps caption's colour and font family but drops the weight to Normal and the size to
         * 16sp.
         */
        val regular: TextStyle = caption.copy(fontWeight = FontWeight.Normal, fontSize = 16.sp)
        val base = regular
        val defaultTextStyle = regular
        val message = regular
        /**
         * Body and body would both compile to a JVM getter named getBody, so the JvmName rename
         * avoids the clash; get() just returns regular.
         */
        @get:JvmName("get_Body") val Body get() = regular
        val TextPrimaryVariant = regular
        val label = labelStyle
        val name = labelEmphasis
        val button = labelEmphasis
        val ButtonLabel = labelEmphasis
        val TextButton = labelEmphasis
        val captionStyle = caption
        @get:JvmName("get_BodyStyle") val BodyStyle get() = body
        /**
         * In the same way, TitleStyle and titleStyle would both map to getTitleStyle.
         */
        @get:JvmName("get_TitleStyle") val TitleStyle get() = title
        /**
         * Starting from tiny keeps its medium weight, then overrides the colour to white and the
         * size from 10sp to 12sp.
         */
        val badgeText: TextStyle = tiny.copy(color = Color.White, fontSize = 12.sp)
        val codeStyle: TextStyle = subheading.copy(textAlign = TextAlign.Center)

        fun create(color: Color, fontSize: TextUnit): TextStyle = createStyle(color, fontSize)
    }
}
