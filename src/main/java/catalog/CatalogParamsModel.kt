/*
 * Describes one catalog entry by its icon, title, emphasis flag and visibility, where the icon is
 * either a colour swatch or an image resource id.
 */
package catalog

import androidx.compose.ui.graphics.Color

data class CatalogParamsModel(
    val icon: CatalogIcon,
    val title: String,
    val accent: Boolean,
    val displayed: Boolean,
) {

    /**
     * Wraps the id in ImageIcon. It defaults to a visible entry that is not accented.
     */
    constructor(imageId: Int, title: String, accent: Boolean = false, displayed: Boolean = true) :
            this(CatalogIcon.ImageIcon(imageId), title, accent, displayed)

    sealed interface CatalogIcon {

        data class ColorIcon(val colorValue: Color) : CatalogIcon {
            override fun toString(): String = "Color(value=$colorValue)"
        }

        data class ImageIcon(val imageId: Int) : CatalogIcon {
            override fun toString(): String = "Image(id=$imageId)"
        }
    }

    companion object {
        /**
         * EMPTY is not displayed, so the grid renders it as a blank cell.
         */
        val EMPTY = CatalogParamsModel(imageId = 0, title = "", accent = false, displayed = false)
    }
}
