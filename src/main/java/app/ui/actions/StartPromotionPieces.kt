package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.TextStyles

/** The brands a start-up promotion applies to, in one row: each name in [textColor] on a [background] tag. */
@Composable
fun BrandsList(brands: List<String>, modifier: Modifier, textColor: Color, background: Color) {
    Row(modifier) {
        brands.forEach {
            BasicText(
                it,
                Modifier.padding(end = 5.dp).background(background, RoundedCornerShape(5.dp)).padding(horizontal = 8.dp, vertical = 3.dp),
                style = TextStyles.caption.copy(color = textColor)
            )
        }
    }
}

/** A start-up promotion's validity line, in [color] at [fontSize] sp. */
@Composable
fun DurationText(text: String, modifier: Modifier, color: Color, fontSize: Int) =
    BasicText(text, modifier.padding(top = 10.dp), style = TextStyles.caption.copy(color = color, fontSize = fontSize.sp))
