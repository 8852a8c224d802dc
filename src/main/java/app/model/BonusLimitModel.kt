/*
 * Carries a nullable float limit on top of BaseResponse. Equality and hashing use only limit, with
 * null hashing to 0, so responses that differ only in inherited fields compare equal.
 */
package app.model

import api.response.BaseResponse

class BonusLimitModel : BaseResponse() {
    var limit: Float? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusLimitModel) return false

        if (limit != other.limit) return false

        return true
    }

    override fun hashCode(): Int {
        return limit?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BonusLimitModel(limit=$limit)"
    }
}
