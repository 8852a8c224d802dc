/*
 * Assembles the whole promotion screen inside a pull-to-refresh box. It holds a scrollable frame
 * with the repeat action and the item list, then overlays for the firework animation, a floating
 * icon button and the refresh toggle. Screen-level callbacks are renamed as they pass down. For
 * example, onPageChanged becomes the list's onItemMove, onPageSelected becomes onItemSwipe, and
 * onClose becomes onItemRetry.
 */
package ui.main

import androidx.compose.foundation.layout.*
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import app.layout.addressPadding
import app.ui3.DragScrollConnection
import app.ui3.FireworkAnimationComponent
import app.ui3.IconTextButton
import app.ui3.ScrollableBox
import app.ui3.Toggle

@OptIn(ExperimentalMaterialApi::class)
internal class PromotionListLayout(
    private val listState: PullRefreshState,
    private val theme: DragScrollConnection,
    private val state: MenuEvent,
    private val onRefresh: () -> Unit,
    private val onBack: () -> Unit,
    private val onSearch: () -> Unit,
    private val onPageChanged: (Int, Int) -> Unit,
    private val onPageSelected: (Int, Int) -> Unit,
    private val onAction: () -> Unit,
    private val onFilter: () -> Unit,
    private val onClose: () -> Unit,
) {
    @Composable
    internal operator fun invoke() {
        // The same PullRefreshState drives both this gesture modifier and the Toggle at the end,
        // so the two stay in step.
        Box(
            modifier = Modifier
                .addressPadding()
                .fillMaxSize()
                .pullRefresh(
                    state = listState,
                    enabled = true
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // Later children of this box draw on top of it, so the firework, the icon button and
            // the toggle all overlay the scrolling content.
            ScrollableBox(
                theme = theme.state,
                actions = {
                    PromotionActionBlock(
                        promotion = state,
                        onClick = onSearch,
                    )()
                },
                contentBody = {
                    PromotionScreenContent(
                        state = state,
                        onItemMove = onPageChanged,
                        onItemSwipe = onPageSelected,
                        onItemClick = onAction,
                        onItemDismiss = onFilter,
                        onItemRetry = onClose,
                    )(it)
                }
            )

            if (state.showFirework) {
                // onRefresh is tied to the firework animation finishing, not to the pull gesture.
                FireworkAnimationComponent(
                    modifier = Modifier.fillMaxSize(),
                    onAnimationPlayed = onRefresh
                )
            }

            if (state.showIcon) {
                IconTextButton(
                    modifier = Modifier.align(
                        BiasAlignment(
                            horizontalBias = 1f, verticalBias = 0.25f
                        )
                    ),
                    callback = onBack
                )
            }

            // The toggle needs active and no repeat, while the RepeatButton needs hasRepeat, so
            // the two never appear together.
            Toggle(
                show = state.active && state.hasRepeat.not(),
                state = listState
            )
        }
    }
}
