/*
 * Draws a promotion's header row inside a box. An optional title is anchored at the start; a gift
 * icon with an optional badge and a chevron sit at the end. Tapping the title sets the
 * caller-owned expanded state to true, so any other reader of that state sees the change. The gift
 * box and the chevron are separate tap targets with separate callbacks.
 */
package ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.style.AppColors
import app.style.TextStyles
import app.text.toPackedSize
import app.ui3.AnimatedTitleHeader
import app.ui3.Corners
import app.ui3.LabeledIcon

internal class PromotionItemContent(
    private val promotion: MenuEvent,
    private val expandedState: MutableState<Boolean>,
    private val onBannerClick: () -> Unit,
    private val onButtonClick: () -> Unit,
) {
    @Composable
    internal operator fun invoke(scope: BoxScope) {
        // showIcon is read once here and passed as fallOffApplied to both clickable modifiers
        // below.
        val hasBanner = promotion.showIcon
        with(scope) {
            // No header is drawn when the title is null.
            promotion.title?.let {
                AnimatedTitleHeader(
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .align(Alignment.CenterStart),
                    title = it,
                    expanded = false
                ) {
                    // Nothing in this class ever sets the state back to false, and the header
                    // itself is always given expanded = false.
                    expandedState.value = true
                }
            }

            Row(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .align(Alignment.CenterEnd),
            ) {
                Box(
                    modifier = Modifier
                        .clickableWithAlpha(fallOffApplied = hasBanner)
                        { onBannerClick() }
                        .size(40.dp)
                ) {
                    LabeledIcon(
                        modifier = Modifier.align(Alignment.CenterStart),
                        resId = R.drawable.gift_white,
                    )

                    promotion.label?.let { label ->
                        // Longer badge labels get a smaller font
                        val fontSize = when (label.length) {
                            1 -> 16f
                            2 -> 12f
                            else -> 10f
                        }
                        // Padding is applied before size, so the 20dp badge sits 10dp in from the
                        // start with a 20dp gap beneath it. That places it over the top of the
                        // 40dp icon box rather than below it.
                        Box(
                            Modifier
                                .padding(
                                    start = 10.dp,
                                    bottom = 20.dp
                                )
                                .size(20.dp)
                                .background(
                                    color = AppColors.accent,
                                    shape = Corners.cornerLarge
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Ellipsis trims any label that does not fit inside the 20dp badge.
                            BasicText(
                                text = label,
                                style = TextStyles.body.copy(
                                    fontSize = toPackedSize(fontSize),
                                    color = W0.I_2.c
                                ),
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }

                // The chevron calls onButtonClick, not onBannerClick, so it responds independently
                // of the gift box.
                LabeledIcon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickableWithAlpha(
                            fallOffApplied = hasBanner
                        ) { onButtonClick() }
                        .padding(horizontal = 10.dp),
                    resId = R.drawable.chevron,
                )
            }
        }
    }
}
