/*
 * Draws the MSO screen from an MSOUIState and several state holders owned by the caller. When
 * showData is set, a scrolling column shows two equal-height price tiles, an optional camera block
 * driven by link, showLink and isCameraOnline, three fixed cards and a pager of wash programs. The
 * loading indicator is always layered on top. The plans int state is shared by both tiles to
 * equalise their height. isCameraOnline is set false here on player error and set true by
 * MsoLoadEffect when a link exists.
 */
package app.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.bottomPadding
import app.util.edgePadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.Corners
import app.ui3.DefaultCard
import widgets.LoadingIndicator
import widgets.ResourceIcon
import ru.zennetix.R

/** Composable content of the MSO component. */
class MsoComponentContent(
    val state: MSOUIState,
    val pager: PagerState,
    val plans: MutableIntState,
    val showLink: MutableState<Boolean>,
    val isCameraOnline: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Without showData only the Box and the loading indicator remain.
            if (state.showData) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    // Each tile's onSizeChanged raises plans to the larger of its value and the
                    // tile's pixel height, and heightIn turns that back into a dp minimum for
                    // both. For example, heights of 120 and 150 px leave plans at 150, so the
                    // shorter tile grows to 150 px. plans only ever increases here, so it does not
                    // shrink if the content gets shorter.
                    Row(
                        modifier = Modifier.edgePadding(0.dp),
                    ) {
                        // Both items share the tallest measured height
                        PremiumContent(
                            modifier = Modifier
                                .weight(1f)
                                .heightIn(min = with(LocalDensity.current) { plans.intValue.toDp() })
                                .padding(end = 10.dp)
                                .onSizeChanged { plans.intValue = maxOf(plans.intValue, it.height) },
                            price = "от 45 ₽",
                            label = "стоимость минуты"
                        )
                        // Mirrors the first tile with padding on the start side, so the 20 dp gap
                        // is split evenly between the two.
                        PremiumContent(
                            modifier = Modifier
                                .weight(1f)
                                .heightIn(min = with(LocalDensity.current) { plans.intValue.toDp() })
                                .padding(start = 10.dp)
                                .onSizeChanged { plans.intValue = maxOf(plans.intValue, it.height) },
                            price = "24 / 7",
                            label = "круглосуточно",
                        )
                    }

                    /** Online camera */
                    state.link?.let { link ->
                        Box(
                            modifier = Modifier
                                .edgePadding(0.dp)
                                .clip(Corners.rounded)
                                .aspectRatio(1.78f)
                                .background(AppColors.placeholderBackground, RectangleShape),
                        ) {

                            /** Video and player */
                            if (showLink.value) {
                                // The player is composed whenever showLink is true but stays
                                // transparent until isCameraOnline is true. onError sets that flag
                                // false, which hides the player again, removes the status badge
                                // and brings back the placeholder icon.
                                VideoPlayer(
                                    streamUrl = link,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .alpha(
                                            if (isCameraOnline.value) {
                                                1f
                                            } else {
                                                // Zero alpha keeps the player in the composition but
                                                // invisible, so the placeholder underneath shows.
                                                0f
                                            }
                                        ),
                                    onError = { isCameraOnline.value = false }
                                )
                            }

                            /** Online cam status */
                            if (isCameraOnline.value) {
                                // The badge and the placeholder icon use opposite conditions on
                                // isCameraOnline, so exactly one of them is shown.
                                Row(
                                    modifier = Modifier.padding(10.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // A 7 dp square with a 3.5 dp corner radius, half its side,
                                    // renders as a round status dot.
                                    Spacer(
                                        modifier = Modifier
                                            .size(7.dp)
                                            .background(
                                                AppColors.online,
                                                RoundedCornerShape(3.5.dp)
                                            )
                                    )
                                    BasicText(
                                        text = "онлайн камера",
                                        modifier = Modifier.padding(start = 5.dp),
                                        style = TextStyles.body.copy(
                                            color = AppColors.online,
                                            fontSize = 10.sp
                                        )
                                    )
                                }
                            }
                            // Shown whenever the camera is not online, whether or not the player
                            // is composed, and centred in the box.
                            if (!isCameraOnline.value) {
                                ResourceIcon(
                                    R.drawable.ic_mso,
                                    Modifier.align(Alignment.Center),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                    // The three cards take their content from MsoCardContents and appear in order:
                    // top, middle, then bottom after the pager.
                    DefaultCard(
                        modifier = Modifier
                            .edgePadding(0.dp)
                            .fillMaxWidth(),
                        content = MsoCardContents.topCard
                    )
                    DefaultCard(
                        modifier = Modifier
                            .edgePadding(0.dp)
                            .fillMaxWidth(),
                        content = MsoCardContents.middleCard
                    )
                    BasicText(
                        text = "Программы мойки",
                        modifier = Modifier.edgePadding(0.dp),
                        style = TextStyles.title,
                    )


                    // Created as 0 only when this part first enters the composition. The pager's
                    // onSizeChanged then writes its measured height in pixels here, and PagerItem
                    // receives this holder for every page.
                    val selectedIndex = remember { mutableIntStateOf(0) }

                    // Pages are a fixed 242 dp with 20 dp side padding. With
                    // beyondViewportPageCount set to washPrograms.size - 1, every other page stays
                    // composed; with 5 programs, 4 pages beyond the viewport are kept.
                    HorizontalPager(
                        state = pager,
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .onSizeChanged { selectedIndex.intValue = it.height },
                        contentPadding = PaddingValues(horizontal = 20.dp),
                        pageSize = PageSize.Fixed(242.dp),
                        beyondViewportPageCount = washPrograms.size - 1,
                        pageSpacing = 20.dp,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // it is the page index, passed with the shared height holder.
                        PagerItem(selectedIndex, it)


                    }
                    // Unlike the cards above, this one has no edgePadding, only a 20 dp bottom
                    // padding.
                    DefaultCard(
                        modifier = Modifier.bottomPadding(20.dp),
                        content = MsoCardContents.bottomCard
                    )
                }
            }
            // Drawn last in the Box, so it sits above the content; it receives state.loading.
            LoadingIndicator(state.loading)
        }
    }
}
