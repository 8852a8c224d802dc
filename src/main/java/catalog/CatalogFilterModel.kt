/*
 * Filter chip data; selected is Compose state, so reads recompose.
 */
package catalog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

data class CatalogFilterModel(
    val title: String,
    val color: Color,
    val selected: MutableState<Boolean>
)
