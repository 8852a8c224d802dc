/*
 * Supplies the per-index item lambda for a lazy row. Each call draws the image at that position in
 * the state's image list as a 213 by 160 dp tile with large rounded corners and 5 dp side spacing.
 */
package app.product.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui3.Corners
import app.ui3.RetryableImage

internal class PhotoListItem(val info: NomenclatureUiState) {
    val content: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        RetryableImage(
            info.images[index],
            Modifier
                .padding(horizontal = 5.dp)
                .clip(Corners.cornerLarge)
                .size(213.dp, 160.dp)
        )
    }
}
