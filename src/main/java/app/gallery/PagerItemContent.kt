/*
 * Draws one page of the full-screen image pager and starts its loading from the per-page status in
 * state.images. A null status starts a load through onItemAction. LOADING shows a spinner, SUCCESS
 * shows the image through Coil with pinch and double-tap zoom, and ERROR shows a placeholder with
 * a retry button. A tap in any status flips enabledFlag: the Box's clickable handles it until the
 * image loads, and the zoomable's onTap handles it after that. When the error view leaves
 * composition, its disposable effect calls onRetry with the page index.
 */
package app.gallery

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.style.AppColors
import app.ui3.Corners
import app.ui3.PhotoLoadStatus
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import ru.zennetix.R

/**
 * Содержимое страницы горизонтального пейджера.
 *
 * В зависимости от статуса загрузки изображения отображает:
 * - индикатор загрузки
 * - само изображение с масштабированием
 * - заглушку и кнопку повтора при ошибке
 *
 * Если загрузка ещё не начиналась, запускает её.
 */
class PagerItemContent(
    val state: GalleryUIState,
    val enabledFlag: MutableState<Boolean>,          // Переключается касанием страницы.
    val context: Context,
    val onPageSelected: (Int) -> Unit,                // Вызывается слушателем запроса изображения.
    val onItemAction: (Int, ImageLoader, ImageRequest.Builder, Boolean) -> Unit, // Обратный вызов для загрузки / перезагрузки изображения.
    val loader: ImageLoader,
    val onRetry: (Int) -> Unit                     // Вызывается, когда страница покидает состояние ошибки.
) {

    /**
     * Reads img.imageState.value during composition, so the page recomposes and switches branch
     * whenever that status changes. page indexes state.images directly, so it must be a valid
     * index into that list.
     */
    @Composable
    fun PagerScope.Content(page: Int) {
        // Remembered before the when, so the zoom level and offset survive recompositions of this
        // page, though only the SUCCESS branch uses it.
        val zoomState = rememberZoomState()

        // Разыменование состояния для страницы
        val img = state.images[page]

        // Касание страницы, пока изображение не загружено, переключает enabledFlag.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = img.imageState.value != PhotoLoadStatus.SUCCESS,
                    onClick = { enabledFlag.value = !enabledFlag.value }
                )
        ) {

            // В зависимости от состояния загрузки отображаем соответствующее содержимое
            when (img.imageState.value) {

                // отображаем Лоадер при загрузке.
                PhotoLoadStatus.LOADING -> {
                    // Centred by the outer Box, which stays clickable here, so tapping a loading
                    // page still flips enabledFlag.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.primary,
                    )
                }

                // Изображние было загружено. Отображаем само изображение
                PhotoLoadStatus.SUCCESS -> {

                    // Запрос изображения; слушатель передаёт индекс страницы в onPageSelected.
                    val loaderParams = ImageRequest.Builder(context)
                        .data(img.url)
                        .listener(ImageLoadListener { onPageSelected(page) })
                        .build()

                    // Modifier order matters here. clipToBounds keeps the zoomed image inside the
                    // page, and the background covers the whole page. The 50 dp bottom padding
                    // comes before zoomable, so both the image and its gesture area stop 50 dp
                    // above the bottom. The request is rebuilt on every recomposition of this
                    // branch.
                    AsyncImage(
                        model = loaderParams,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clipToBounds()
                            .background(AppColors.background, RectangleShape)
                            .padding(bottom = 50.dp)
                            // Масштабирование жестами; касание переключает enabledFlag.
                            .zoomable(
                                zoomState = zoomState,
                                onTap = { enabledFlag.value = !enabledFlag.value },
                                onDoubleTap = { position -> animateZoom(zoomState, position) }
                            ),
                        contentScale = ContentScale.Fit
                    )
                }

                // Ошибка загрузки: заглушка и кнопка повтора.
                PhotoLoadStatus.ERROR -> {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clip(Corners.cornerSmall)
                    ) {
                        // Keyed on null, so the effect is never restarted while the error view
                        // stays. Its result is disposed only when this branch leaves composition,
                        // for example when a retry moves the status from ERROR to LOADING or when
                        // the page is disposed, and disposal then calls onRetry(page).
                        DisposableEffect(null) {
                            IndexClickHandler(page, onRetry)
                        }
                        // The placeholder is drawn first, so the retry icon after it sits centred
                        // on top.
                        Image(
                            painter = painterResource(R.drawable.image_pager_item),
                            contentDescription = null
                        )
                        // The clickable comes after the background and the 15 dp padding, so only
                        // the icon inside the padding reacts to taps. The retry passes true to
                        // onItemAction, the same flag as the first load.
                        Image(
                            painter = painterResource(R.drawable.ic_thumbnail_remove),
                            contentDescription = "Повторить",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .background(AppColors.primary, RoundedCornerShape(15.dp))
                                .padding(15.dp)
                                .clickableWithAlpha(
                                    enabled = true,
                                    onClick = {
                                        onItemAction(
                                            page,
                                            loader,
                                            ImageRequest.Builder(context),
                                            true
                                        )
                                    }
                                )
                        )
                    }
                }

                // Начинает загрузку, когда еще не было сделано ниодной попытки.
                null -> {
                    // Called directly during composition rather than from an effect, so it runs
                    // again on each recomposition of this page while the status is still null.
                    onItemAction(
                        page,
                        loader,
                        ImageRequest.Builder(context),
                        true
                    )
                }
            }
        }
    }
}
