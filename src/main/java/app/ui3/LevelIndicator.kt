/*
 * Draws a stepped progress bar: a rounded track whose accent fill grows toward the current step, a
 * row of numbered circles over that track, and a row of percent labels beneath. The fill width and
 * every color animate with tweens whose lengths are multiples of 300 ms. A remembered holder
 * carries the last shown index from one composition to the next, so it must be read before it is
 * overwritten.
 */
package app.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import app.util.fontSizeOf
import kotlin.math.absoluteValue
import kotlin.math.max

@Composable
fun levelIndicator(list: ArrayList<LevelItem>, modifier: Modifier, indicatorIndex: Int) {
    // Keeps the previously shown index so the animation length follows the size of the jump
    val iv = remember {
        // Seeded with the first index, so the first composition sees a jump of zero and animates
        // in the minimum 300 ms.
        val iv = IntValueHolder()
        iv.value = indicatorIndex
        iv
    }
    // The fill fraction is the index over the last index, e.g. five items at index 2 give 0.5. The
    // duration uses the jump size, so going from 1 to 4 takes 900 ms.
    val indicatorWeight by animateFloatAsState(
        targetValue = indicatorIndex.toFloat() / (list.size - 1).toFloat(),
        animationSpec = tween(300 * max((iv.value - indicatorIndex).absoluteValue, 1), 0), 
        label = "level"
    )
    // Updated after the animation spec is built, so the next composition measures its jump from
    // this index.
    iv.value = indicatorIndex

    Column(modifier) {
        Box {
            // The full-width grey track is drawn first so the accent fill paints over it.
            Spacer(
                modifier = Modifier
                    .height(5.dp)
                    .fillMaxWidth()
                    .background(AppColors.inactive, RoundedCornerShape(2.5.dp))
                    .align(Alignment.Center)
            )
            // Start-aligned so the fill grows from the left edge.
            Spacer(
                modifier = Modifier
                    .height(5.dp)
                    .fillMaxWidth(indicatorWeight)
                    .background(AppColors.accent, RoundedCornerShape(2.5.dp))
                    .align(Alignment.CenterStart)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                list.forEachIndexed { index,  item ->
                    val duration = max((indicatorIndex - (indicatorIndex - index)).absoluteValue, 1) * 300
                    // Circles up to and including the current index are accent, and later ones are
                    // inactive.
                    val color by animateColorAsState(
                        if (index in 0..indicatorIndex) {
                            AppColors.accent
                        } else {
                            AppColors.inactive
                        },
                        tween(duration),
                        label = "backgroundColor"
                    )
                    val textColor by animateColorAsState(
                        if (index in 0..indicatorIndex) {
                            Color.White
                        } else {
                            AppColors.secondaryText
                        },
                        tween(duration),
                        label = "titleColor"
                    )
                    // A corner radius of half the 25 dp size makes the box a circle.
                    Box(
                        modifier = Modifier
                            .size(25.dp)
                            .background(color, RoundedCornerShape(12.5.dp))
                    ) {
                        BasicText(
                            text = item.value,
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyles.regular.copy(color = textColor, fontSize = fontSizeOf(14f))
                        )
                    }
                }
            }
        }
        // Each label is 25 dp wide, matching the circles, so SpaceBetween places every label under
        // its circle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(25.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            list.forEachIndexed { index, item ->
                val duration = max((indicatorIndex - (indicatorIndex - index)).absoluteValue, 1) * 300
                // Passed steps fade to secondary text, the current one is accent and upcoming ones
                // are black.
                val titleColor by animateColorAsState(
                    if (index in 0 until indicatorIndex) {
                        AppColors.secondaryText
                    } else if (index == indicatorIndex) {
                        AppColors.accent
                    } else {
                        Color.Black
                    },
                    tween(duration),
                    label = "title"
                )
                // Shrinks the font for longer labels: up to three characters use 14, four use 12
                // and five or more use 10, so "100%" gets 12.
                val length = item.percent.length
                BasicText(
                    text = item.percent,
                    modifier = Modifier.width(25.dp),
                    style = TextStyles.regular.copy(
                        color = titleColor,
                        fontSize = fontSizeOf(if (length in 0 until 4) 14f else if (length == 4) 12f else 10f),
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 1
                )
            }
        }
    }
}
