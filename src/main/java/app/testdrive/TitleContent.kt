/*
 * Shows the car's model name beside its picture in one row. The image is loaded asynchronously by
 * Coil from state.image.
 */
package app.testdrive

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import androidx.compose.foundation.Image
import androidx.compose.material3.Text

@Composable
fun TitleContent(state: TestDriveDateUiState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text only the width left after the fixed-size image, so a long name
        // wraps instead of pushing the image off screen.
        Text(
            text = state.model,
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, end = 10.dp, bottom = 20.dp)
                .weight(1f),
            style = TextStyles.body
        )
        // ContentScale.Fit scales the picture to fit inside the 158×61 dp box while keeping its
        // aspect ratio. The null description makes accessibility services skip it.
        Image(
            painter = coil.compose.rememberAsyncImagePainter(state.image),
            contentDescription = null,
            modifier = Modifier.size(158.dp, 61.dp),
            contentScale = ContentScale.Fit
        )
    }
}
