/*
 * Holds one entry of a menu tree, read as a title, a placeholder and optional child entries, each
 * child itself a MenuItem.
 */
package app.model

class MenuItem {
    var title       : String?                       = null
    var placeholder : String?                       = null
    var children    : List<MenuItem>?               = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItem) return false
        if (title != other.title) return false
        if (placeholder != other.placeholder) return false
        // List equality compares children element by element through this same equals, so two
        // trees are equal only when every level matches.
        if (children != other.children) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MenuModel(title=$title, placeholder=$placeholder, children=$children)"
    }
}
