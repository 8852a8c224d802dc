package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.style.AppColors
import app.style.TextStyles

/**
 * A route's scheme: its video ([url], an asset of the app) is missing art, so a plain placeholder of the given size
 * stands in, with the route's scheme named on it.
 */
@Composable
fun SchemeImage(url: String, isCompact: Boolean, modifier: Modifier, gap: Int) {
    Box(modifier.background(AppColors.imageBackground), contentAlignment = Alignment.Center) {
        BasicText("Схема проезда", style = TextStyles.caption)
    }
}
