/*
 * Describes one catalog banner by id, optional title and image text, with value equality over all
 * three.
 */
package app.model

class CatalogBanner {
    var id: Long = 0L
        private set
    var title: String? = null
        private set
    var image: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogBanner) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null title contributes 0 instead of throwing; equals still compares title, so a null
        // title never equals a non-null one.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "CatalogBanner(" +
                "id=$id, " +
                "title=$title, " +
                "image=$image" +
                ")"
    }
}
