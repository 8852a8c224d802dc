/*
 * Draws a parking card from a VehicleParkingModel with a heading, an optional row of number and
 * period badges, an optional tariff row with an info icon, and an optional location. Tapping the
 * icon sets a flag that shows a tooltip label over the card, and a launched effect clears that
 * flag two seconds later. Layout callbacks store the root positions of the outer Box and of the
 * icon, and the tooltip records its own measured size. The tooltip's vertical offset and arrow
 * offset are computed from these stored values, so they only take effect once a layout pass has
 * filled them in.
 */
package app.vehicle2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.clickableRipple
import app.common.noRippleClickable as clickableWithoutRipple
import app.common.topPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.DefaultCard
import app.ui3.DirectionalLabel
import app.ui3.Corners
import widgets.ResourceIcon as InfoIcon
import app.ui3.LabelPosition
import app.client.showLocation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun VehicleParking(
    model: VehicleParkingModel,

    modifier: Modifier
) {
    // Set true only by the info icon's click; it gates the tooltip and is the key of the hide
    // effect.
    var expandTooltip by remember {
        mutableStateOf(false)
    }

    // Root position of the info icon, refreshed on each layout of the icon; it stays zero if no
    // tariff row is ever shown.
    var tooltipPosition: Offset by remember {
        mutableStateOf(Offset.Zero)
    }

    // Keeps the last measured value after the tooltip hides, so a later showing starts from the
    // previous size.
    var tooltipSize: IntSize by remember {
        mutableStateOf(IntSize.Zero)
    }

    // Subtracted from tooltipPosition to turn the icon's root position into one relative to this
    // Box.
    var boxPosition: Offset by remember {
        mutableStateOf(Offset.Zero)
    }

    val hostLifecycleOwner = LocalLifecycleOwner.current

    // Hides the tooltip two seconds after it has been shown.
    LaunchedEffect(expandTooltip) {
        // The effect reruns only when the key changes, so repeated taps while the tooltip is shown
        // don't restart the timer; the hide time counts from the first tap.
        if (expandTooltip) {
            // This job runs in the host lifecycle's scope, not the effect's, so a key change does
            // not cancel it.
            hostLifecycleOwner.lifecycleScope.launch {
                delay(2_000)
                expandTooltip = false
            }
        }
    }

    Box(modifier = modifier.onGloballyPositioned { boxPosition = it.positionInRoot() }) {
        DefaultCard {
            with(model) {
                Column(
                    modifier = Modifier.clickableRipple { }
                ) {
                    BasicText(
                        text = "Парковка",
                        modifier = Modifier.topPadding(0.dp),
                        style = TextStyles.heading
                    )

                    // The row is skipped only when both number and period are null.
                    if (number != null || period != null) {
                        Row(
                            modifier = Modifier
                                .topPadding(0.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With no number, an empty Spacer holds the first slot so SpaceBetween
                            // still pushes the period badge to the right edge.
                            number?.let {
                                BasicText(
                                    text = it,
                                    modifier = Modifier
                                        .background(color = AppColors.numberBackground, shape = Corners.All)
                                        .padding(horizontal = 10.dp, vertical = 9.5.dp),
                                    style = TextStyles.heading.copy(color = Color.White)
                                )
                            } ?: Spacer(Modifier)

                            period?.let {
                                BasicText(
                                    it.text,
                                    modifier = Modifier
                                        .background(color = it.color, shape = Corners.All)
                                        .padding(horizontal = 10.dp, vertical = 10.5.dp),
                                    style = TextStyles.labelStyle.copy(color = it.titleColor)
                                )
                            }
                        }
                    }

                    tariff?.let {
                        Row(
                            modifier = Modifier.topPadding(0.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives the text the leftover width, keeping the icon at
                            // the row's end.
                            BasicText(
                                text = it.text,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 10.dp),
                                style = TextStyles.labelStyle
                            )

                            InfoIcon(
                                it.paymentIcon,
                                modifier = Modifier
                                    .onGloballyPositioned { coordinates ->
                                        tooltipPosition = coordinates.positionInRoot()
                                    }
                                    .clickableWithoutRipple(true) {
                                        expandTooltip = true
                                    }
                            )
                        }
                    }

                    location?.let {
                        showLocation(
                            it,
                            modifier = Modifier.topPadding(0.dp)
                        )
                    }

                    Spacer(Modifier.height(20.dp))
                }
            }
        }

        // Drawn after the card in the same Box, so it overlays the card, aligned to the top-right
        // corner. The arrow offset is half the tooltip width minus 42 dp, passed as a plain dp
        // number: a tooltip 200 dp wide gives 58, and before the first measure the width is zero,
        // giving -42.
        if (expandTooltip) DirectionalLabel(
            text = model.tooltip,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .onSizeChanged {
                    // The measured size feeds both the vertical offset and the arrow's offset. It
                    // stays zero until the first measure.
                    tooltipSize = it
                }
                .offset {
                    // This lifts the tooltip so its bottom edge meets the icon's top. For example,
                    // an icon at y = 300 px in the Box and a tooltip 80 px tall give an offset of 220 px.
                    IntOffset(0, (tooltipPosition.y - boxPosition.y - tooltipSize.height).roundToInt())
                },
            position = LabelPosition.BOTTOM,
            offset = (with(LocalDensity.current) { tooltipSize.width.toDp() } / 2 - 42.dp).value
        )
    }
}
