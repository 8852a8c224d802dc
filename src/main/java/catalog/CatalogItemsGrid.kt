/*
 * Lays out catalog entries in a grid of at most two per row, each shown as a small icon followed
 * by its title. Every entry, shown or hidden, takes a weighted slot, so a hidden entry leaves a
 * blank cell rather than pulling later entries into its place. The icon variant decides whether a
 * bordered colour swatch or an image resource is drawn, and the accent flag picks the title's text
 * style.
 */
package catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.Corners
import catalog.CatalogParamsModel.CatalogIcon

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun renderItems(
    items: List<CatalogParamsModel>,
    modifier: Modifier,
) {
    // maxItemsInEachRow = 2 wraps after every second child, and each child's weight(1f) shares out
    // the row's space among the children placed in that row.
    FlowRow(modifier = modifier, maxItemsInEachRow = 2) {
        items.forEach { item ->
            if (item.displayed) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 5.dp),
                ) {
                    // The when needs no else branch because CatalogIcon is sealed and both of its
                    // implementations are handled here.
                    when (val icon = item.icon){
                        is CatalogIcon.ColorIcon -> {
                            // A Spacer serves as the colour swatch: it has no content and is drawn
                            // only through its background and border. alignBy(FirstBaseline) lines
                            // it up with the title text.
                            Spacer(
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .size(17.dp)
                                    .background(icon.colorValue, Corners.cornerSmall)
                                    .border(1.dp, AppColors.border, Corners.cornerSmall)
                                    .alignBy(FirstBaseline),
                            )
                        }
                        is CatalogIcon.ImageIcon -> {
                            Image(
                                painter = painterResource(icon.imageId),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .size(17.dp)
                                    .alignBy(FirstBaseline)
                            )
                        }
                    }
                    // Accented entries use bodyEmphasis and all others use labelStyle.
                    BasicText(
                        text = item.title,
                        style = if (item.accent) TextStyles.bodyEmphasis else TextStyles.labelStyle
                    )
                }
            } else {
                // A hidden entry still fills its cell. For example, [A, hidden B, C] gives A and a
                // blank in the first row and C in the second, so C keeps the left column.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
