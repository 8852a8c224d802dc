/*
 * Employee record extending BaseResponse, where every property is a val with a fixed default and
 * the constructor takes nothing, so instances built here all hold the same values. Private fields
 * are read only by getCompanyValue (company alone) and by equals, hashCode and toString, which
 * walk all nineteen properties in one order. The nested EmployeeName has its own value-based
 * equality and hash, so it takes part in the outer comparison by content.
 */
package app.model

import api.response.BaseResponse

class Employee(
) : BaseResponse() {

    val id = 0

    private val sname_o = ""

    val name = EmployeeName()

    private val struct = ""

    val post = ""

    private val company = ""

    /**
     * Only public reader of the private company field.
     */
    fun getCompanyValue() = company

    val email = ""

    val phone = ""

    val mobile: String? = null

    val status = ""

    val status_name: String? = null

    private val date_from: String? = null

    private val date_to: String? = null

    private val rating = 0f

    val rating_local = 0f

    val icon: String? = null

    val favorite = false

    val birthday_today = false

    private val i_set_rating = ""

    /**
     * Last and first name, compared and hashed by value so Employee.equals and hashCode can
     * include it.
     */
    class EmployeeName {
        val last_name: String = ""

        val first_name: String = ""

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmployeeName) return false

            if (last_name != other.last_name) return false
            if (first_name != other.first_name) return false

            return true
        }

        override fun hashCode(): Int {
            // For a last name hashing to a and a first name hashing to b, the result is 31*a+b, so
            // swapping the two names usually changes the hash.
            var result = last_name.hashCode()
            result = 31 * result + first_name.hashCode()
            return result
        }

        override fun toString(): String {
            return "Name(last_name=$last_name, first_name=$first_name)"
        }


    }

    /**
     * Compares all nineteen properties, private ones included; state inherited from BaseResponse
     * is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Employee) return false

        if (id != other.id) return false
        if (sname_o != other.sname_o) return false
        if (name != other.name) return false
        if (struct != other.struct) return false
        if (post != other.post) return false
        if (company != other.company) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (mobile != other.mobile) return false
        if (status != other.status) return false
        if (status_name != other.status_name) return false
        if (date_from != other.date_from) return false
        if (date_to != other.date_to) return false
        // Floats go through compareTo, so NaN equals NaN while 0f and -0f count as different.
        if (rating.compareTo(other.rating) != 0) return false
        if (rating_local.compareTo(other.rating_local) != 0) return false
        if (icon != other.icon) return false
        if (favorite != other.favorite) return false
        if (birthday_today != other.birthday_today) return false
        if (i_set_rating != other.i_set_rating) return false

        return true
    }

    /**
     * Mixes the same nineteen properties as equals with multiplier 31, so equal objects hash
     * alike; a null nullable field contributes 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + sname_o.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + struct.hashCode()
        result = 31 * result + post.hashCode()
        result = 31 * result + company.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + (mobile?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (status_name?.hashCode() ?: 0)
        result = 31 * result + (date_from?.hashCode() ?: 0)
        result = 31 * result + (date_to?.hashCode() ?: 0)
        result = 31 * result + rating.hashCode()
        result = 31 * result + rating_local.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + favorite.hashCode()
        result = 31 * result + birthday_today.hashCode()
        result = 31 * result + i_set_rating.hashCode()
        return result
    }

    override fun toString(): String {
        return "Employee(id=$id, sname_o=$sname_o, name=$name, struct=$struct, post=$post, company=$company, email=$email, phone=$phone, mobile=$mobile, status=$status, status_name=$status_name, date_from=$date_from, date_to=$date_to, rating=$rating, rating_local=$rating_local, icon=$icon, favorite=$favorite, birthday_today=$birthday_today, i_set_rating=$i_set_rating)"
    }
}
