/*
 * Builds the photo section of a card column. It shows a heading, then a horizontally scrolling row
 * that holds one PhotoListItem tile for each entry in the state's image list.
 */
package app.product.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.style.TextStyles

internal class PhotosCard(private val info: NomenclatureUiState) {
    val content: @Composable ColumnScope.() -> Unit = {
        BasicText("Фотографии товара", Modifier.topPadding(0), style = TextStyles.body)
        LazyRow(
            modifier = Modifier.padding(vertical = 20.dp),
            contentPadding = PaddingValues(horizontal = 15.dp),
            content = { items(info.images.size, itemContent = PhotoListItem(info).content) }
        )
    }
}
