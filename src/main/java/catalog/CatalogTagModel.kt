/*
 * One TagRow chip: label, text color and background color.
 */
package catalog

import androidx.compose.ui.graphics.Color

data class CatalogTagModel(val title: String, val titleColor: Color, val backgroundColor: Color)
