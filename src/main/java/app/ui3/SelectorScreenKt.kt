/*
 * Draws a horizontally scrollable strip of colour squares from ColorFilterModel inside a thin
 * bordered frame, with a small caption laid over the frame's top edge. Each square shows a check
 * image when its index is in model.selected, and tapping a square calls navigation.open with that
 * index. The selection is only read here and never changed. SelectedBadge draws one square.
 */
@file:JvmName("SelectorScreenKt")
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import borders.withBorder
import clicks.clickableSimple
import app.lambdas.NavigationLambda
import sizing.TextSizes
import app.style.AppColors
import app.style.TextStyles

@Composable
fun SwatchSection(
    model: ColorFilterModel,
    navigation: NavigationLambda,
    modifier: Modifier,
    visible: Boolean = true,
) {
    // The caption is stacked over the frame, and the frame is shifted down 5 dp, so the caption's
    // white background hides part of the border line like a legend.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .withBorder(width = 1.dp, color = AppColors.border, shape = Corners.cornerSmall)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                model.colors.forEachIndexed { index, e ->
                    val select = model.selected.value.contains(index)
                    // Only the outer edges get 20 dp. With three colours, the paddings are index
                    // 0: 20/5, index 1: 5/5, index 2: 5/20. With a single colour, both sides get
                    // 20 dp.
                    val padding: Dp =
                        20.dp.takeIf { index == 0 } ?: 5.dp

                    val endPadding: Dp =
                        20.dp.takeIf { index == model.colors.size - 1 } ?: 5.dp

                    SelectedBadge(
                        color = e,
                        visible = select,
                        modifier = Modifier
                            .padding(
                                start = padding,
                                top = 10.dp,
                                end = endPadding,
                                bottom = 10.dp
                            ).clickableSimple(true) {
                                // Only the index is passed, so the receiver of open must map the
                                // position back to the colour.
                                navigation.open(position = index)
                            }
                    )
                }
            }
        }
        // The first padding offsets the caption 15 dp from the left. The white background is
        // applied before the inner horizontal padding, so the background also fills that 5 dp
        // margin and covers the frame border beneath it.
        Text(
            text = "цвет кузова",
            modifier = Modifier
                .padding(start = 15.dp)
                .background(Color.White)
                .padding(horizontal = 5.dp),
            color = AppColors.secondary,
            fontSize = TextSizes.sp(9),
            style = TextStyles.labelStyle
        )
    }
}

@Composable
fun SelectedBadge(color: Color, visible: Boolean, modifier: Modifier) {
    // The background and the border share Corners.cornerSmall, so the fill and the outline keep
    // matching corners on the 25 dp square.
    Box(
        modifier = modifier
            .size(25.dp)
            .background(color = color, shape = Corners.cornerSmall)
            .withBorder(
                width = 1.dp, color = AppColors.border, shape = Corners.cornerSmall
            ),
        contentAlignment = Alignment.Center
    ) {
        // The image is drawn centred on the square only when visible is true.
        if (visible) {
            Image(painter = painterResource(2131231155), contentDescription = null)
        }
    }

}
