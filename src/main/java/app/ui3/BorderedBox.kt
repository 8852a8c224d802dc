/*
 * Wraps caller content in a Column styled as a rounded card, stacked from the top and aligned to
 * the start edge. The shadow, clip and white fill all use one rounded shape, so corners match on
 * every layer, and a border is layered on only when a stroke is given.
 */
package app.ui3

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.cardShadow

@Composable
@JvmName("BorderedBox")
fun BorderedBox(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 15.dp,
    backgroundColor: Color = Color(0x26000000),
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit
) {

    val shape = RoundedCornerShape(cornerRadius)
    // backgroundColor goes only to cardShadow; the fill comes from Color.White. All layers share one
    // shape.
    var modifier = modifier.cardShadow(backgroundColor)
        .clip(shape)
        .background(Color.White, shape)

    // Only the stroke's width and brush are used, with the card's own shape, so the border follows
    // the same corners; being chained after clip and background, it draws over the white fill.
    border?.let {
        modifier = modifier.border(it.width, it.brush, shape)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}
