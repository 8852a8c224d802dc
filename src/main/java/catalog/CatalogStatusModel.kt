/*
 * Pairs a status title with the color StatusText uses for text and border.
 */
package catalog

import androidx.compose.ui.graphics.Color

data class CatalogStatusModel(val title: String, val color: Color)
