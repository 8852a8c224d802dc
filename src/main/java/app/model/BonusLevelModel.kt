/*
 * Holds one bonus level as a percent string and an amount read from the JSON key "summ". Both are
 * lateinit, so comparing, hashing or printing an instance before they are set throws.
 */
package app.model

import com.google.gson.annotations.SerializedName

class BonusLevelModel {
    lateinit var percent: String
        private set

    @SerializedName("summ")
    lateinit var value: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusLevelModel) return false

        if (percent != other.percent) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = percent.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "BonusLevelModel(percent=$percent, value=$value)"
    }
}
