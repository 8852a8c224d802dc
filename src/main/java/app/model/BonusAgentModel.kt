/*
 * Holds an agent record whose JSON keys "ID" and "Name" map onto id and name, plus a private
 * is_mass number. Equality, hashing and text form use these three fields and ignore any state
 * inherited from BaseResponse.
 */
package app.model

import api.response.BaseResponse
import com.google.gson.annotations.SerializedName

class BonusAgentModel : BaseResponse() {
    @SerializedName("ID")
    var id: String? = null
        private set

    @SerializedName("Name")
    var name: String? = null
        private set
    private var is_mass: Int? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusAgentModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (is_mass != other.is_mass) return false

        return true
    }

    override fun hashCode(): Int {
        // id and name are nullable, so hashCode here is Kotlin's Any? extension, which gives 0 for
        // null, and missing fields still hash.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + is_mass.hashCode()
        return result
    }

    override fun toString(): String {
        return "BonusAgentModel(id=$id, name=$name, is_mass=$is_mass)"
    }
}
