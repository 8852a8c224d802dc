/*
 * Wraps a list of Article.Category values. category is lateinit, so equals, hashCode or toString
 * throws before it is set. Equality defers to List and Category equals.
 */
package app.model

class PromotionTypeResponse {
    lateinit var category: List<Article.Category>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionTypeResponse) return false

        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }

    override fun toString(): String {
        return "PromotionTypeResponse(category=$category)"
    }
}
