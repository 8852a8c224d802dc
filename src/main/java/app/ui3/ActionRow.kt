/*
 * Draws a clipped photo card whose contents depend on whether caption is null and on the ordinal
 * of state. With no caption it shows a centred placeholder icon inside a 2dp outline. With a
 * caption it loads the image through Coil and lays one of three overlays over it, picked by
 * ordinal: a progress spinner, a corner badge with an optional delete button, or a dimming veil
 * with delete and repeat buttons. selected and onClick go to clickableIf for the whole card, and
 * each button carries its own callback.
 */
@file:JvmName("ActionRow")
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.common.clickableIf
import app.common.roundedBorder
import app.style.AppColors
import coil.compose.AsyncImage
import app.ui3.LabeledIcon as DrawableImage
import ru.zennetix.R

/**
 * Карточка фото со статусом загрузки и кнопками действий.
 *
 * @param caption       Адрес фото (null — фото ещё нет).
 * @param selected      Реагирует ли карточка на нажатие.
 * @param state         Текущий статус загрузки.
 * @param enableIf      Показывать ли кнопку «Удалить» у загруженного фото.
 * @param onClick       Нажатие по карточке.
 * @param onRepeatClick Нажатие кнопки «Повторить».
 * @param onDeleteClick Нажатие кнопки «Удалить».
 */
@Composable
@JvmName("render")
fun ActionRow(
    caption: String?,
    selected: Boolean,
    state: PhotoLoadStatus,
    modifier: Modifier,
    enableIf: Boolean = false,
    onClick : () -> Unit,
    onRepeatClick : () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // The border colour is AppColors.background only while caption is null and transparent
    // otherwise, so the outline appears only around the empty placeholder.
    Box(
        modifier = modifier
            .clip(PhotoCardShape)
            .clickableIf(selected, onClick)
            .roundedBorder(2.dp, if (caption == null) AppColors.background else Color.Transparent, 5.dp)
    ) {
        // A non-null caption is handed to AsyncImage as the model, so it must be something Coil
        // can load, such as a URL.
        if (caption != null) {
            // matchParentSize makes the image take the Box's size without taking part in measuring
            // it. Crop fills the card and cuts off overflow, and the 5dp corners are clipped
            // separately.
            AsyncImage(
                model = caption,
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.Crop,
            )
            // The overlay is chosen by the ordinal, not by the enum constant. Reordering the
            // constants of PhotoLoadStatus changes which overlay a status gets: whatever constant
            // is declared first shows the spinner. Any ordinal above 2 throws during composition.
            when (state.ordinal) {
                // идёт загрузка
                0 -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.accent,
                )
                // фото загружено
                1 -> {
                    // The bottom-end badge is always drawn in this branch, whatever enableIf is.
                    DrawableImage(
                        R.drawable.ic_action_row_end,
                        Modifier
                            .padding(10.dp)
                            .align(Alignment.BottomEnd),
                        contentScale = ContentScale.Fit,
                    )
                    // enableIf gates the delete button only in this branch. In the ordinal 2
                    // branch the delete button is drawn whatever enableIf is.
                    if (enableIf) {
                        DrawableImage(
                            R.drawable.ic_action_row,
                            Modifier
                                .clickableIf(true, onDeleteClick)
                                .padding(5.dp)
                                .align(Alignment.TopEnd),
                        )
                    }
                }
                // загрузка не удалась
                2 -> {
                    // The veil is drawn at half alpha over the image. It comes before the buttons
                    // because later Box children are drawn on top, which keeps the buttons above
                    // it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(0.5f)
                            .background(Color.White)
                    )
                    // clickableIf is applied before padding, so the 5dp padding is part of the
                    // touch area.
                    DrawableImage(
                        R.drawable.ic_action_row,
                        Modifier
                            .clickableIf(true, onDeleteClick)
                            .padding(5.dp)
                            .align(Alignment.TopEnd),
                    )
                    // background comes before padding, so the accent pill spans the padded area.
                    // clickableIf comes after padding, so only the inner icon area responds to
                    // taps and calls onRepeatClick.
                    DrawableImage(
                        R.drawable.ic_thumbnail_remove,
                        Modifier
                            .align(Alignment.Center)
                            .background(AppColors.accent, RoundedCornerShape(15.dp))
                            .padding(horizontal = 15.dp, vertical = 16.dp)
                            .clickableIf(true, onRepeatClick),
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            // The placeholder uses Fit, so the whole icon stays visible inside the card without
            // cropping.
            DrawableImage(
                R.drawable.ic_photo_action,
                Modifier.align(Alignment.Center),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
