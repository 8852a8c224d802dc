package app.model

import api.response.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Every User passes 0 to BaseResponse. dept is the only field that can change after construction.
 */
data class User(
    val name: String,
    val card: String,
    val level: Int,
    var dept: Int,
    val email: String,
    val sex: String,
    val date_b: String,
    val addr_fact: String,
    val addr_reg: String,
    val rent: Int,
    val rent_company: String,
    val oborot_money: String,
    val is_mass: Int,
    @SerializedName("name_new") val nameNew: Name?,
    val date_app: String?,
    val phone: String,
    val picture: String?,
    val left_to_spend: String?,
    val spend: String?
    ) : BaseResponse() {

    // Part of the name before the first space, or the whole name if there is none
    val shortName
        get() = if (name.contains(" ")){
            // A leading space yields an empty string, e.g. " Ann Lee" gives "". "Ann Lee" gives
            // "Ann".
            name.substring(0, name.indexOf(" "))
        } else name

    // The profile settings' names of the card's fields.
    val addrFact get() = addr_fact
    val nameParts get() = nameNew
    val birthday get() = date_b
    // The credit request's names of the card's fields.
    val dateB get() = date_b
    val addrReg get() = addr_reg
    val registrationDate get() = date_app
    val label get() = name

    /** Last, first and middle name as given in parts, else the card's name. */
    val fullName: String?
        get() = nameNew?.let { listOfNotNull(it.lastName, it.firstName, it.surName).filter(String::isNotBlank).joinToString(" ") }
            ?.takeIf { it.isNotBlank() } ?: name.takeIf { it.isNotBlank() }

    val isDeptOne
        get() = dept == 1

    data class Name(
        @SerializedName("first_name") var firstName: String? = null,
        @SerializedName("last_name") var lastName: String? = null,
        @SerializedName("sur_name") var surName: String? = null
    )

    companion object {
        /**
         * Fields are passed by position, so this order must match the constructor. name_new is
         * shared by reference with the source user.
         */
        fun withEmail(user: User, email: String) = with(user) {
            return@with User(
                name,
                card,
                level,
                dept,
                email,
                sex,
                date_b,
                addr_fact,
                addr_reg,
                rent,
                rent_company,
                oborot_money,
                is_mass,
                nameNew,
                date_app,
                phone,
                picture,
                left_to_spend,
                spend
            )
        }
    }
}
