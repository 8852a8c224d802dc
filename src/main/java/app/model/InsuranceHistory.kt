/*
 * Holds one past insurance policy with its vehicle data, amounts, dates, status and document list,
 * passed between Android components as a Parcelable. The Parcel constructor reads the thirteen
 * values in the order writeToParcel writes them. vin, model and gn are the only nullable strings
 * and are read without a non-null check, while every other string is forced non-null.
 * toVehicleInfo and dateRange derive display values from the stored fields, and equals and
 * hashCode cover all thirteen.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class InsuranceHistory(
    val snumb               : String,
    val type                : String,
    val manager             : String,
    private val vin         : String?,
    val model               : String?,
    val gn                  : String?,
    val insurance           : String,
    val summa               : String,
    private val summa_total : String,
    private val date_start  : String,
    private val date_end    : String,
    val status              : String,
    val pdf                 : ArrayList<String>
): Parcelable {

    /**
     * Returns null when there is no VIN, whether it is null or empty. Otherwise model and gn are
     * forced non-null, so an entry with a VIN but no model or gn throws here.
     */
    fun toVehicleInfo(): ColleagueDetailsBody? {
        if(vin.isNullOrEmpty()) return null
        return ColleagueDetailsBody(
            vehicle = model!!,
            vin = vin,
            gn = gn!!
        )
    }

    /**
     * Joins the two date strings as given, with no parsing, so start A and end B give "с A до B".
     */
    val dateRange: String get() = "с $date_start до $date_end"

    /** The policy's number and its documents, under the names the insurance card reads. */
    val serialNumber: String get() = snumb
    /**
     * Returns the stored list itself, so changes made through it show in this object and in its
     * equals and hashCode.
     */
    val pdfList: ArrayList<String> get() = pdf

    /**
     * A null in any position other than the fourth to sixth strings throws on the forced non-null
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsuranceHistory) return false
        if (snumb != other.snumb) return false
        if (type != other.type) return false
        if (manager != other.manager) return false
        if (vin != other.vin) return false
        if (model != other.model) return false
        if (gn != other.gn) return false
        if (insurance != other.insurance) return false
        if (summa != other.summa) return false
        if (summa_total != other.summa_total) return false
        if (date_start != other.date_start) return false
        if (date_end != other.date_end) return false
        if (status != other.status) return false
        if (pdf != other.pdf) return false
        return true
    }

    override fun hashCode(): Int {
        var result = snumb.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + manager.hashCode()
        // The three nullable fields hash as 0 when null, which matches equals treating two nulls
        // as equal.
        result = 31 * result + (vin?.hashCode() ?: 0)
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + (gn?.hashCode() ?: 0)
        result = 31 * result + insurance.hashCode()
        result = 31 * result + summa.hashCode()
        result = 31 * result + summa_total.hashCode()
        result = 31 * result + date_start.hashCode()
        result = 31 * result + date_end.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + pdf.hashCode()
        return result
    }

    override fun toString(): String {
        return "InsuranceHistoryObject(" +
                "snumb=$snumb, " +
                "type=$type, " +
                "manager=$manager, " +
                "vin=$vin, " +
                "model=$model, " +
                "gn=$gn, " +
                "insurance=$insurance, " +
                "summa=$summa, " +
                "summa_total=$summa_total, " +
                "date_start=$date_start, " +
                "date_end=$date_end, " +
                "status=$status, " +
                "pdf=$pdf" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(snumb)
        parcel.writeString(type)
        parcel.writeString(manager)
        parcel.writeString(vin)
        parcel.writeString(model)
        parcel.writeString(gn)
        parcel.writeString(insurance)
        parcel.writeString(summa)
        parcel.writeString(summa_total)
        parcel.writeString(date_start)
        parcel.writeString(date_end)
        parcel.writeString(status)
        // The document list is written as a string list so that createStringArrayList in the
        // Parcel constructor can rebuild it.
        parcel.writeStringList(pdf)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InsuranceHistory> {
            override fun createFromParcel(parcel: Parcel): InsuranceHistory = InsuranceHistory(parcel)
            override fun newArray(size: Int): Array<InsuranceHistory?> = arrayOfNulls(size)
        }
    }
}
