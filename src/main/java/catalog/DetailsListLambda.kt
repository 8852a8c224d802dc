/*
 * Renders one specification group's items as a column of title and value rows, with the title in
 * the secondary text color. Each row splits its width evenly through weight 1f on both texts. The
 * two 10dp paddings leave a 20dp gap between the halves.
 */
package catalog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import catalog.CatalogItemDetailsModel.CatalogItem
import app.style.AppColors
import app.style.TextStyles

class DetailsListLambda(
    private val model: CatalogItem.Specification.SpecificationItem.Group
) {

    @Composable
    operator fun invoke() {
        Column {
            // Every row gets 10dp top padding, the first one included. An empty items list yields
            // an empty Column.
            model.items.forEach {
                Row(
                    modifier = Modifier.padding(top = 10.dp)
                ) {
                    Text(
                        text = it.title,
                        modifier = Modifier.weight(1f).padding(end = 10.dp),
                        color = AppColors.secondaryText,
                        style = TextStyles.body
                    )
                    Text(
                        text = it.value,
                        modifier = Modifier.weight(1f).padding(start = 10.dp),
                        style = TextStyles.body
                    )
                }

            }
        }
    }
}
