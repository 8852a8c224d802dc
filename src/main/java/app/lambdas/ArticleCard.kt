/*
 * Renders one promotion as a tappable column: a wide image with an optional white-tinted SVG badge
 * at its top end and an optional coloured tag at its bottom end, followed by the title, any labels
 * and an optional duration. Every piece is read from card, and taps anywhere on the column go to
 * onClick.
 */
package app.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import app.style.TextStyles
import app.common.rippleClickable
import app.style.AppColors as Colors

class ArticleCard(
    val onClick: () -> Unit,
    val card: PromotionListUiState.PromotionItem.Promo
) {
    @Composable
    operator fun invoke(p1: ColumnScope) =
        Column(Modifier.rippleClickable(onClick = onClick).padding(bottom = 10.dp)) {

        Box {
            // Height follows width at 1.78:1, so a 360dp-wide card gets an image about 202dp tall.
            ImageWithRetry(
                imageUrl = card.image,
                modifier = Modifier.aspectRatio(1.78f)
            )
            card.iconUrl?.let {
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(it)
                    .decoderFactory(SvgDecoder.Factory())
                    .build()
                // The modifier order makes a round badge. It is inset 10dp from the corner and
                // given a 39dp background whose 19.5dp radius is half its side. A further 10dp of
                // inner padding leaves 19dp for the icon.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(10.dp)
                        .background(Colors.primary, RoundedCornerShape(19.5.dp))
                        .size(39.dp)
                        .padding(10.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            // The tag is rounded only at top-start and aligned to the bottom end, so it sits flush
            // in that corner with its curve facing into the image.
            card.tag?.let {
                BasicText(
                    text = it.title,
                    modifier = Modifier
                        .background(it.color, RoundedCornerShape(topStart = 15.dp))
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .align(Alignment.BottomEnd),
                    style = TextStyles.caption.copy(color = Color.White)
                )
            }
        }
        BasicText(
            text = card.title,
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
            style = TextStyles.heading
        )
        // With no labels, nothing is composed between the title and the duration.
        if (card.labels.isNotEmpty()) {
            TagList(card.labels, Modifier.padding(start = 10.dp, end = 10.dp))
        }
        card.duration?.let {
            DurationText(it, Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp))
        }
    }
}
