/*
 * Renders the photo upload block inside a column: a heading, a hint about reordering and the
 * 30-photo limit, and a bordered add-photo row that runs onAddClick. The image count and loading
 * flag both come from VehicleImagesState.
 */
package app.photos.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.clickableWhen
import app.common.roundedBorder
import app.common.textUnitOf
import app.common.topPadding
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

class AddPhotoCard(
    private val state: VehicleImagesState,
    private val onAddClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        BasicText(
            "Загрузите фотографии",
            Modifier.topPadding(0.dp),
            TextStyles.subheading
        )

        BasicText(
            "Зажмите и потяните карточку для изменения порядка фотографий. Максимум 30 фото.",
            Modifier.topPadding(0.dp),
            TextStyles.caption
        )

        // Clicks are allowed only while nothing is loading and there are fewer than 30 images, but
        // dimming depends only on the count. E.g. 29 images, not loading: clickable at full
        // opacity; 30 images: not clickable, alpha 0.5; 10 images while loading: not clickable yet
        // full opacity. The outer 20dp padding keeps the border away from its neighbours, while
        // the top padding after the border adds space inside it above the icon and text.
        Row(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .clickableWhen(!state.loading && state.images.value.size < 30, onAddClick)
                .alpha(if (state.images.value.size >= 30) 0.5f else 1f)
                .roundedBorder(2.dp, AppColors.border, 5.dp)
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_add_photo),
                contentDescription = null,
                modifier = Modifier
            )

            // Shows the current count, e.g. 12 / 30. The limit 30 appears here, in the hint and in
            // both checks above, so all of them must change together.
            BasicText(
                "Добавьте фото ${state.images.value.size} / 30",
                Modifier.padding(start = 10.dp),
                TextStyles.caption.copy(
                    color = AppColors.accent,
                    fontSize = textUnitOf(15),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
