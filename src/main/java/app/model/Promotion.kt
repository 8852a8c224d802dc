/*
 * Models a promotion with an id and a title, plus an optional type, images, brands, tag, validity,
 * special price, text, phone and action. The nested parts are small value classes of their own.
 * Each nested class defines equals and hashCode over its fields, so comparing two promotions
 * compares the whole tree by value, not by reference. All properties are val.
 */
package app.model

class Promotion(
    val id: Long,
    val title: String,
    val type: Type?,
    val images: Images?,
    val brands: List<String>?,
    val tag: Tag?,
    val validity: String?,
    val specialPrice: String?,
    val text: String?,
    val phone: String?,
    val action: Action?
) {
    /**
     * brands compares as a List, element by element and in order, so the same brands in a
     * different order make two promotions unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Promotion) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (images != other.images) return false
        if (brands != other.brands) return false
        if (tag != other.tag) return false
        if (validity != other.validity) return false
        if (specialPrice != other.specialPrice) return false
        if (text != other.text) return false
        if (phone != other.phone) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are hashed in the same order as equals checks them. Nullable members add 0 when
        // null, and brands hashes via List.hashCode, which depends on element order.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (brands?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (validity?.hashCode() ?: 0)
        result = 31 * result + (specialPrice?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Promotion(id=$id, title=$title, type=$type, images=$images, brands=$brands, tag=$tag, validity=$validity, specialPrice=$specialPrice, text=$text, phone=$phone, action=$action)"
    }

    /**
     * Logs itself as Type(...).
     */
    class Type(
        val name: String,
        val icon: String,
        val value: String?
    ) {
        /**
         * Type matches only when name, icon and the optional value are all equal, and a null value
         * equals only another null value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Type) return false

            if (name != other.name) return false
            if (icon != other.icon) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + icon.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Type(name=$name, icon=$icon, value=$value)"
        }
    }

    /**
     * An Images with both variants null still differs from a Promotion with no images at all. Both
     * hash to 0 (0 * 31 + 0), but equals tells them apart.
     */
    class Images(
        val normal: String?,
        val narrow: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Images) return false

            if (normal != other.normal) return false
            if (narrow != other.narrow) return false

            return true
        }

        override fun hashCode(): Int {
            var result = normal?.hashCode() ?: 0
            result = 31 * result + (narrow?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Images(normal=$normal, narrow=$narrow)"
        }
    }

    /**
     * Tag requires both a title and a colour string. The colour text is kept exactly as given,
     * with no parsing here.
     */
    class Tag(
        val title: String,
        val color: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tag) return false

            if (title != other.title) return false
            if (color != other.color) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + color.hashCode()
            return result
        }

        override fun toString(): String {
            return "Tag(title=$title, color=$color)"
        }
    }

    /**
     * Action pairs a required title with a required link string. Equality and hashing treat them
     * the same way as Tag's two fields.
     */
    class Action(
        val title: String,
        val link: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Action) return false

            if (title != other.title) return false
            if (link != other.link) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + link.hashCode()
            return result
        }

        override fun toString(): String {
            return "Action(title=$title, link=$link)"
        }
    }
}
