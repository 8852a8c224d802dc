package ui.bonus.adding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ui.bonus.adding.BonusAddingUiState.PaymentButton

/** The largest logo a payment button shows (dp); bigger images are scaled down into it. */
internal val MaxImageSize = Size(80f, 24f)

internal object AppButtonDefaults {
    /** The logo's size until its image has loaded (dp). */
    val initialImageSize = Size(24f, 24f)
}

/**
 * A payment button's row: its title in white, then, when the method has a logo, the logo at the
 * end, sized to the loaded image within MaxImageSize.
 */
@Composable
internal fun RowScope.AppButtonContent(state: PaymentButton) {
    BasicText(state.title, Modifier.padding(vertical = 13.5.dp), style = TextStyles.labelStyle.copy(color = Color.White))

    Spacer(Modifier.weight(1f, true))

    val image = state.image
    // With no image, only the title and the spacer are emitted.
    if (image != null) {
        // Kept across recompositions, so a size written by the listener stays.
        val size = remember { mutableStateOf(AppButtonDefaults.initialImageSize) }
        val request = ImageRequest.Builder(LocalContext.current)
            .data(image)
            // The listener stores the loaded image size into the state
            .listener(ImageSizeListener(size))
            .build()
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp)
                .size(size.value.width.dp, size.value.height.dp),
            contentScale = ContentScale.Fit,
        )
    }
}
