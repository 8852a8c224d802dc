/*
 * Describes a staff member read from JSON by Gson, with nested holders for the work phone, the
 * supervisor and the working hours. SerializedName maps JSON keys onto differently named fields,
 * and fields without it are matched by their own name. Absent keys leave the initial values, so
 * most fields can be null while status and isFavorite fall back to 0 and false. equals, hashCode
 * and toString cover every field and reach into Phone, Director and Work, which compare by value,
 * so two managers parsed from the same JSON are equal.
 */
package app.model

import com.google.gson.annotations.SerializedName

class Manager {
    @SerializedName("uid")
    var id                  : String?                       = null
    @SerializedName("family")
    var surname             : String?                       = null
    var name                : String?                       = null
    var patronymic          : String?                       = null
    @SerializedName("struct")
    var department          : String?                       = null
    @SerializedName("post")
    var job                 : String?                       = null
    /**
     * in_work arrives as a number, not a flag. When the key is absent it stays 0, which equals
     * cannot tell apart from an explicit 0.
     */
    @SerializedName("in_work")
    var status              : Int                           = 0
    var rating              : String?                       = null
    var image               : String?                       = null
    @SerializedName("is_favorites")
    var isFavorite          : Boolean                       = false
    var organization        : String?                       = null
    var email               : String?                       = null
    var phone               : Phone?                        = null
    @SerializedName("supervisor")
    var director            : Director?                     = null
    @SerializedName("work_mode")
    var work                : Work?                         = null
    /**
     * Unlike isFavorite this is nullable, so a missing is_service stays null rather than false,
     * and equals keeps null and false apart.
     */
    @SerializedName("is_service")
    var isService           : Boolean?                      = null
    @SerializedName("in_work_description")
    var inWorkDescription   : String?                       = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Manager) return false
        if (id != other.id) return false
        if (surname != other.surname) return false
        if (name != other.name) return false
        if (patronymic != other.patronymic) return false
        if (department != other.department) return false
        if (job != other.job) return false
        if (status != other.status) return false
        if (rating != other.rating) return false
        if (image != other.image) return false
        if (isFavorite != other.isFavorite) return false
        if (organization != other.organization) return false
        if (email != other.email) return false
        // These three comparisons call the nested classes' equals, so nested objects with the same
        // values count as equal even when they are different instances.
        if (phone != other.phone) return false
        if (director != other.director) return false
        if (work != other.work) return false
        if (isService != other.isService) return false
        if (inWorkDescription != other.inWorkDescription) return false
        return true
    }

    /**
     * Null fields hash as 0, so the object can be hashed, for example as a map key or set
     * element, whichever fields are set.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (surname?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (patronymic?.hashCode() ?: 0)
        result = 31 * result + (department?.hashCode() ?: 0)
        result = 31 * result + (job?.hashCode() ?: 0)
        // status and isFavorite are never null, so they enter the hash directly rather than
        // through the null-to-0 fallback.
        result = 31 * result + status
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + (organization?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (director?.hashCode() ?: 0)
        result = 31 * result + (work?.hashCode() ?: 0)
        result = 31 * result + (isService?.hashCode() ?: 0)
        result = 31 * result + (inWorkDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ManagerModel(id=$id, surname=$surname, name=$name, patronymic=$patronymic, department=$department, job=$job, status=$status, rating=$rating, image=$image, isFavorite=$isFavorite, organization=$organization, email=$email, phone=$phone, director=$director, work=$work, isService=$isService, inWorkDescription=$inWorkDescription)"
    }

    /**
     * Only the work number is held. A Phone with no number equals any other empty Phone and hashes
     * as 0.
     */
    class Phone {
        var work                : String?                       = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Phone) return false
            if (work != other.work) return false
            return true
        }

        override fun hashCode(): Int = work?.hashCode() ?: 0

        override fun toString(): String = "Phone(work=$work)"
    }

    /**
     * The supervisor's uid and in_work keys map the same way as on Manager itself, but only the
     * id, name and status are kept.
     */
    class Director {
        @SerializedName("uid")
        var id                  : String?                       = null
        var name                : String?                       = null
        @SerializedName("in_work")
        var status              : Int                           = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Director) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (status != other.status) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + status
            return result
        }

        override fun toString(): String = "Director(id=$id, name=$name, status=$status)"
    }

    /**
     * start, end and mode are kept as the strings from JSON with no parsing, so equality is exact
     * text equality.
     */
    class Work {
        var end                 : String?                       = null
        var mode                : String?                       = null
        var start               : String?                       = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Work) return false
            if (end != other.end) return false
            if (mode != other.mode) return false
            if (start != other.start) return false
            return true
        }

        /**
         * When all three fields are null the result is 0, so an empty Work hashes like an empty
         * Phone.
         */
        override fun hashCode(): Int {
            var result = end?.hashCode() ?: 0
            result = 31 * result + (mode?.hashCode() ?: 0)
            result = 31 * result + (start?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Work(end=$end, mode=$mode, start=$start)"
    }
}
