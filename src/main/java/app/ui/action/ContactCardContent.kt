/*
 * Renders the body of a contact or promotion card inside a Column from a
 * PromotionItemUIState.Data. The title always shows. A divider, brand list, type row and tag
 * follow only when brands are present or a tag is set. A 20 dp spacer always closes the card.
 * Callers invoke the instance with their ColumnScope.
 */
package app.ui.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import app.common.defaultPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui.components.BrandList
import app.ui.components.Tag
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

internal class ContactCardContent(private val state: PromotionItemUIState.Data) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {

        BasicText(
            text = state.title,
            modifier = Modifier.defaultPadding(0),
            style = TextStyles.body
        )

        // This gates the whole lower section. The type row sits inside it, so a type with no
        // brands and no tag is not drawn.
        if (state.brands.isNotEmpty() || state.tag != null) {

            // This Spacer is drawn as a 1 dp divider line. Padding comes before background, so the
            // line is inset 20 dp on each side and starts 20 dp below the title.
            Spacer(
                Modifier
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        end = 20.dp
                    )
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.divider)
            )

            if (state.brands.isNotEmpty())
                BrandList(state.brands, Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp))

            state.type?.let { event ->
                Row(
                    modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon loads through Coil with the SVG decoder. A 25 dp box with a 12.5 dp
                    // corner radius makes a circle, and 6 dp of inner padding leaves 25 − 12 = 13
                    // dp for the tinted icon.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(event.icon)
                            .decoderFactory(SvgDecoder.Factory(false))
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(25.dp)
                            .background(AppColors.divider, RoundedCornerShape(12.5.dp))
                            .padding(6.dp),
                        colorFilter = ColorFilter.tint(AppColors.accent)
                    )
                    BasicText(
                        text = event.title,
                        modifier = Modifier.padding(start = 10.dp),
                        style = TextStyles.labelStyle.copy(color = AppColors.accent)
                    )
                }
            }


            // The tag follows the brand and type rows with the same 20 dp side inset.
            state.tag?.let {
                Tag(
                    it,
                    Modifier.padding(
                        start = 20.dp,
                        top = 10.dp,
                        end = 20.dp
                    ),
                    Color.Black,
                    25
                )
            }
        }

        // This spacer is always present, so the card keeps its bottom space even when the lower
        // section is skipped.
        Spacer(Modifier.height(20.dp))
    }
}
