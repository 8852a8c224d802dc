/*
 * A segmented option selector: a rounded track, an indicator box that slides under the selected
 * entry, and a row of clickable labels. The caller owns selectedIndex. A click only reports an
 * index through onItemClick, and the indicator moves once the caller passes the new index back.
 * The indicator takes its width from itemWidth, while the labels share the row by weight. The two
 * line up only when the row really is itemWidth times the item count wide.
 */
package app.ui3

import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import utils.dpToPx
import app.common.clickableRipple

/**
 * By default itemWidth is the screen width minus 40dp, split evenly: a 360dp screen with 4 items
 * gives 80dp. The indicator offset is itemWidth in pixels, truncated to Int, times selectedIndex.
 * At density 2, index 3 gives 160 × 3 = 480px.
 */
@Composable
@JvmName("OptionRow")
fun OptionRow(items: List<String>, modifier: Modifier, selectedIndex: Int,
              itemWidth: Dp = (LocalConfiguration.current.screenWidthDp - 40).dp / items.size,
              onItemClick: (Int) -> Unit,
              backgroundColor: Color = AppColors.optionIndicator, selectedColor: Color = Color.Black,
              enabled: Boolean = true) {
    // Slides the indicator under the selected item
    val animatedOffset = animateIntOffsetAsState(
            IntOffset(dpToPx(itemWidth).toInt() * selectedIndex, 0),
            label = "offset"
    )
    // IntrinsicSize.Min makes the Box as tall as the label row, so the indicator's fillMaxHeight
    // matches the labels. The alpha dims track, indicator and text together when disabled.
    Box(
            modifier = modifier
                    .background(AppColors.optionBackground, Corners.cornerLarge)
                    .height(IntrinsicSize.Min)
                    .alpha(if (enabled) 1f else 0.5f)
    ) {
        // Drawn before the Row, so it sits behind the labels. The lambda form of offset reads the
        // animated value during layout, so the slide does not recompose on every frame.
        Box(modifier = Modifier
                .offset { animatedOffset.value }
                .background(backgroundColor, Corners.cornerLarge)
                .width(itemWidth)
                .fillMaxHeight())
        Row(modifier = Modifier
                .fillMaxWidth()) {
            // The selected label gets selectedColor and every other label is Black. Clicks are
            // disabled on the selected label, so tapping it never calls onItemClick. clip comes
            // before clickableRipple so the ripple stays inside the rounded shape.
            items.forEachIndexed { index, item ->
                BasicText(
                        text = item,
                        modifier = Modifier
                                .weight(1f)
                                .clip(Corners.cornerLarge)
                                .clickableRipple(enabled = enabled && index != selectedIndex){
                                    // Reports only the tapped index; nothing here changes
                                    // selectedIndex.
                                    onItemClick(index)
                                }
                                .padding(top = 10.dp, bottom = 11.dp),
                        style = TextStyles.base.copy(
                                color = if (index == selectedIndex) selectedColor else Color.Black,
                                textAlign = TextAlign.Center
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                )
            }
        }
    }

}
