/*
 * Draws a promo tile: the promo image fills the box, a vertical gradient from transparent to dark
 * covers it, and the title sits at the bottom start in white, cut to three lines with an ellipsis.
 * The class is invoked like a composable from inside a row scope.
 */
package ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.RetryableImage

/**
 * Bundles a slot position, the callback that receives that position, and the promo to draw.
 */
internal class AppButtonSlot(
    val index: Int,
    val onClick: (Int) -> Unit,
    val item: MenuEvent.PromotionEntry.ExpandableEntry.PromoItem.Promo
) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Box(modifier = Modifier.fillMaxSize()) {
            RetryableImage(item.image)
            // Gradient overlay so the label stays readable on top of the image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.gradientDark)))
            )
            // Padding keeps the title 10 dp away from the tile's bottom and start edges.
            BasicText(
                text = item.title,
                modifier = Modifier.align(Alignment.BottomStart).padding(10.dp),
                style = TextStyles.body.copy(color = Color.White, fontSize = 14.sp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
        // Keyed on index, this calls onClick(index) when the slot first enters composition and
        // again whenever index changes, with no tap involved.
        LaunchedEffect(index) {
            onClick(index)
        }
    }

}
