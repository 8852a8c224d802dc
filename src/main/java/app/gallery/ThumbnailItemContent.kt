/*
 * Draws one thumbnail of the horizontal strip and keeps it in step with the pager. A tap stores
 * the item's index in selectedIndex and animates pagerState to the same page, and the selected
 * item gets a 2 dp primary border. The body follows the same load statuses as the pager page: a
 * spinner, a cropped image, a retry icon on error, and a load request through onRetry while the
 * status is null. When the error view leaves composition, its disposable effect calls onItemClick
 * with the index. tapScope must outlive the tap, since the scroll runs in it after onClick
 * returns.
 */
package app.gallery

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.style.AppColors
import androidx.compose.foundation.border as withBorder
import app.ui3.Corners
import app.ui3.PhotoLoadStatus
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.zennetix.R

// Содержимое элемента ленты миниатюр
class ThumbnailItemContent(
    val state: GalleryUIState,
    val tapScope: CoroutineScope,
    val pagerState: PagerState,
    val selectedIndex: MutableIntState,
    val context: Context,
    val onPageLoad: (Int) -> Unit,
    val onItemClick: (Int) -> Unit,
    val onRetry: (Int, ImageLoader, ImageRequest.Builder, Boolean) -> Unit,
    val loader: ImageLoader
) {

    /**
     * Edge padding, for example with five images: page 0 gets 20 dp start and 0 dp end, page 2
     * gets 10 dp and 0 dp, and page 4 gets 10 dp and 20 dp. A single image gets 20 dp on both
     * sides. Reading selectedIndex.intValue in composition makes the item recompose when the
     * selection changes.
     */
    @Composable
    fun LazyItemScope.Content(page: Int) {

        // page must be a valid index into state.images, and the size of the same list decides
        // which item counts as last.
        val img = state.images[page]

        // Крайние элементы получают увеличенный отступ от краёв ленты
        val borderModifier = Modifier
            .padding(
                start = if (page == 0) 20.dp else 10.dp,
                end = if (page == state.images.size - 1) 20.dp else 0.dp
            )
            .clip(Corners.cornerSmall)

        // Сам элемент.
        Box(
            modifier = borderModifier
                .clickableWithAlpha(
                    enabled = true,
                    onClick = {
                        // Выбирает миниатюру и прокручивает пейджер к её странице
                        selectedIndex.intValue = page
                        tapScope.launch {
                            // Runs after onClick has returned, so the border moves to the tapped
                            // item at once while the pager animates over 300 ms.
                            scrollToPageContinuation(pagerState, page)
                        }
                    }
                )
                .background(AppColors.surface, Corners.cornerSmall)
                .then(
                    if (page == selectedIndex.intValue)
                        Modifier.withBorder(
                            width = 2.dp,
                            color = AppColors.primary,
                            shape = Corners.cornerSmall
                        )
                    else Modifier
                )
                .size(136.dp, 102.dp)
        ) {
            // Reading imageState.value during composition makes the item switch branch whenever
            // the status changes.
            when (img.imageState.value) {

                PhotoLoadStatus.LOADING -> {
                    // The Box keeps its fixed 136 by 102 dp size and surface background while
                    // loading, so the strip does not shift.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.primary
                    )
                }

                PhotoLoadStatus.SUCCESS -> {

                    // Fills the 136 by 102 dp box with ContentScale.Crop. It applies the same
                    // selection check as the Box, so a selected thumbnail also shows the border on
                    // the image itself. The listener passes the index to onPageLoad, and the
                    // request is rebuilt on each recomposition.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(img.url)
                            .listener(ImageLoadListener { onPageLoad(page) })
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .then(
                                if (page == selectedIndex.intValue)
                                    Modifier
                                        .withBorder(
                                            width = 2.dp,
                                            color = AppColors.primary,
                                            shape = Corners.cornerSmall
                                        )
                                else
                                    Modifier
                            ),
                        contentScale = ContentScale.Crop
                    )
                }

                PhotoLoadStatus.ERROR -> {
                    // Keyed on null, so it is not restarted while the error view stays. It is
                    // disposed when this branch leaves composition, for example after a retry
                    // moves the status to LOADING or when the lazy list drops the item, and
                    // disposal calls onItemClick(page).
                    DisposableEffect(null) {
                        IndexTapHandler(page, onItemClick)
                    }
                    // clickableWithAlpha is applied before the background and padding, so the tap
                    // area includes the 15 dp padding. Retry passes true, as the pager's does, so
                    // the failed image is requested again.
                    Image(
                        painter = painterResource(R.drawable.ic_thumbnail_remove),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clickableWithAlpha(
                                enabled = true,
                                onClick = {
                                    onRetry(
                                        page,
                                        loader,
                                        ImageRequest.Builder(context),
                                        true
                                    )
                                }
                            )
                            .background(AppColors.primary, RoundedCornerShape(15.dp))
                            .padding(15.dp)
                    )
                }

                null -> {
                    // This is invoked during composition, so it repeats on each recomposition
                    // until imageState leaves null. It passes false, which a null status ignores.
                    onRetry(
                        page,
                        loader,
                        ImageRequest.Builder(context),
                        false
                    )
                }
            }
        }
    }

}
