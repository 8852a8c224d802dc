package catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Color
import app.style.AppColors
import app.style.TextStyles
import app.ui3.DefaultShape
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.RetryableImage

// The parts of a catalog card its layout names: the photos, the specification grid and the status.

/** The vehicle's photos side by side, scrolled sideways. */
@Composable
fun ImageViewer(modifier: Modifier, images: List<String>) {
    Row(modifier.horizontalScroll(rememberScrollState())) {
        images.forEach { RetryableImage(it, Modifier.padding(start = 20.dp).fillMaxHeight().aspectRatio(4f / 3f)) }
    }
}

/** The specification cells, two a row. */
@Composable
fun GridView(items: List<CatalogParamsModel>, modifier: Modifier) = renderItems(items, modifier)

/** The availability status chip; a null modifier means none. */
@Composable
fun CatalogStatusModel.Content(modifier: Modifier?) = StatusText(this, modifier ?: Modifier)

/** The "new" badge inside a favourite's title. */
@Composable
fun NewBadge() = Badge("новый", AppColors.positive)

/** The "used" badge inside a favourite's title. */
@Composable
fun UsedBadge() = Badge("б/у", AppColors.negative)

@Composable
private fun Badge(text: String, color: Color) =
    BasicText(text, Modifier.background(color, DefaultShape).padding(horizontal = 4.dp), style = TextStyles.caption.copy(color = Color.White))
