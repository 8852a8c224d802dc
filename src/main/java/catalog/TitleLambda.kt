/*
 * Shows a specification group's title as full-width body text, with padding supplied by the
 * caller.
 */
package catalog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import catalog.CatalogItemDetailsModel.CatalogItem
import app.style.TextStyles

class TitleLambda(
    private val model: CatalogItem.Specification.SpecificationItem.Group
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Padding follows fillMaxWidth, so it insets the text within the full width instead of
        // adding to it.
        Text(
            text = model.title,
            modifier = Modifier.fillMaxWidth().padding(contentPadding),
            style = TextStyles.body
        )
    }
}
