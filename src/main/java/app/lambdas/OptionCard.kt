/*
 * Draws one selectable option as a clickable row holding an SVG icon and its title, and swaps
 * colours when selected. The surrounding list decides selected and index; the card only reports a
 * tap by calling onSelect with its own index.
 */
package app.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import app.style.TextStyles
import app.common.rippleClickable
import app.style.AppColors as Colors

class OptionCard(
    val onSelect: (Int) -> Unit,
    val index: Int,
    val selected: Boolean,
    val option: PromotionListUiState.Option
) {
    @Composable
    operator fun invoke(p1: ColumnScope) = Row(
        modifier = Modifier
            .rippleClickable(onClick = { onSelect(index) })
            .background(
                if (selected) Colors.primary else Color.White,
                RectangleShape
            )
            .padding(all = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(option.icon)
                .decoderFactory(SvgDecoder.Factory())
                .build(),
            contentDescription = null,
            modifier = Modifier.size(19.dp),
            colorFilter = ColorFilter.tint(if (selected) Color.White else Colors.primary)
        )
        BasicText(
            modifier = Modifier.padding(start = 10.dp),
            text = option.title,
            style = TextStyles.caption.copy(color = if (selected) Color.White else Color.Black)
        )
    }
}
