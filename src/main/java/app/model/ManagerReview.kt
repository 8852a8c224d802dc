package app.model

class ManagerReview(
    private val message : String?,
    private val rating  : Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagerReview) return false
        if (message != other.message) return false
        if (rating != other.rating) return false
        return true
    }

    /**
     * equals accepts a null message, and this treats a null message as zero, so such a review can
     * be hashed.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + rating
        return result
    }

    override fun toString(): String {
        return "ManagerReviewBody(message=$message, rating=$rating)"
    }
}
