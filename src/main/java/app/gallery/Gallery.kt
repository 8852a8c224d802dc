/*
 * Shows a full-screen photo pager with a thumbnail strip that stays in step with the current page.
 * GalleryScreen collects the view model's UI state and hands it to GalleryComponent, together with
 * the view model's callbacks. It also passes the state's event to LaunchedActionEffect with a
 * lambda that navigates back. GalleryComponent keeps the selected index, the strip's visibility,
 * the list state and the pager state in remembered holders. These holders are shared by
 * PagerItemContent, ThumbnailItemContent and PageScrollCollector. A page change flows from the
 * pager into PageScrollCollector, which moves the strip so the selected thumbnail sits near the
 * middle.
 */
package app.gallery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.ImageLoader
import coil.request.ImageRequest
import app.ui3.TitledSection
import kotlin.math.roundToInt
import app.style.AppColors.progressIndicator as ProgressIndicatorColor
import app.style.AppColors.background as ThumbnailStripBackground
import app.effects.LaunchedActionEffect
import utils.dpToPx

@Composable
fun GalleryScreen(navigateBack: () -> Unit, viewModel: GalleryViewModel = viewModel()) {
    val state by viewModel.uiState.collectAsState()
    LaunchedActionEffect(viewModel, state.event) { navigateBack() }
    GalleryComponent(state, viewModel::onImageLoadingError, navigateBack, viewModel::onLoadImageRequest, viewModel::onClearErrorRequest)
}

@Composable
fun GalleryComponent(state: GalleryUIState, onImageLoadingError: (index: Int) -> Unit, onBackClick: () -> Unit, onLoadImageRequest: (index: Int, imageLoader: ImageLoader, imageRequestBuilder: ImageRequest.Builder, isLoadMore: Boolean) -> Unit, onClearErrorRequest: (index: Int) -> Unit) {
    // space between items, in pixels
    val itemSpacing = dpToPx(10f)
    // Screen width in dp. For example, at 360dp and a density of 1 the offset below is 10 − (180 −
    // 68) = −102 px. A negative offset moves the item away from the row's start.
    val width = LocalConfiguration.current.screenWidthDp.toFloat()
    // scroll offset that puts the selected 136dp thumbnail in the middle of the row
    val scrollOffset = itemSpacing - dpToPx(width / 2 - 136 / 2f)
    // remember keeps this from resetting to state.current on recomposition. Afterwards it is
    // updated by PageScrollCollector and handed to each thumbnail.
    val selectedIndex = remember { mutableIntStateOf(state.current) }
    // Shared with PagerItemContent and read by AnimatedVisibility, so page content can show or
    // hide the strip.
    val thumbnailsVisible = remember { mutableStateOf(true) }
    // The strip opens already scrolled to the current image, using the same centring offset as
    // later page changes.
    val listState = rememberLazyListState(state.current, scrollOffset.roundToInt())
    val coroutineScope = rememberCoroutineScope()
    // The lambda reads state.images on each call, so the page count follows new state without
    // recreating the pager.
    val pagerState = rememberPagerState(initialPage = state.current, pageCount = { state.images.count() })
    val context = LocalContext.current
    // A single loader is created for this composition and passed to every page and thumbnail
    // through onLoadImageRequest.
    val imageLoader = remember { ImageLoader(context) }
    val title = "Фотографии"

    title.let {
        TitledSection(title = it, onClick = {}, onBack = onBackClick, content = {
            Box(modifier = Modifier
                .systemBarsPadding()
                .fillMaxSize()
                .background(Color.Transparent)) {

                // Each page builds its own PagerItemContent and renders the page with that page's
                // index.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                    PagerItemContent(state, thumbnailsVisible, context, {}, onLoadImageRequest, imageLoader, onClearErrorRequest).run { Content(page) }
                }

                // With zero or one image there is nothing to switch between, so the strip is left
                // out.
                if (state.images.count() > 1) {
                    // Passing the full height to slideInVertically and slideOutVertically makes
                    // the strip slide in from below and out downwards, while fading.
                    AnimatedVisibility(
                        visible = thumbnailsVisible.value,
                        modifier = Modifier.align(Alignment.BottomStart).navigationBarsPadding(),
                        enter = fadeIn() + slideInVertically { it },
                        exit = fadeOut() + slideOutVertically { it },
                    ) {
                        LazyRow(
                            modifier = Modifier.background(ThumbnailStripBackground).padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 50.dp).fillMaxWidth(),
                            state = listState,
                        )
                        {
                            // There is one thumbnail per image, and each one gets the same shared
                            // pager and selection state.
                            items(state.images.size) { index ->
                                ThumbnailItemContent(state, coroutineScope, pagerState, selectedIndex, context, {}, {}, onLoadImageRequest, imageLoader)
                                    .run { Content(index) }
                            }
                        }
                    }
                }

                // Drawn last in the Box, so the spinner sits on top of the pager and the strip.
                if (state.loading) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = ProgressIndicatorColor)
                }
            }

        })
    }

    // Keyed on pageCount, so collection restarts when the number of images changes. snapshotFlow
    // emits only when currentPage actually changes.
    LaunchedEffect(pagerState.pageCount) {
        snapshotFlow { pagerState.currentPage }.collect(PageScrollCollector(selectedIndex, listState, scrollOffset))
    }

}
