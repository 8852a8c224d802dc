/*
 * Holds one parking document read from JSON by Gson and makes it Parcelable by hand so it can be
 * passed between Android components. writeToParcel writes the thirteen strings in constructor
 * order, then a presence flag and the nested Auto. ParkingDocCreator reads them back in exactly
 * that order, so adding, removing or reordering a field means changing both methods in step.
 * summPayNormalized pads a payment amount that has a single digit after the comma.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParkingDoc(
    @SerializedName("id_doc") val idDoc: String,
    val date_doc: String,
    val manager: String,
    val auto: String,
    val date_end: String,
    val place: String,
    val summ_pay: String,
    @SerializedName("need_pay") val needPay: String,
    val fact_pay: String,
    val cashback: String?,
    @SerializedName("doc_start") val docStart: String,
    val doc_end: String,
    val is_prolong: String,
    val auto_new: Auto?
) : Parcelable {

    val summPayNormalized: String
        get() {
            // Проверяем что в строке содержится запятая
            if (summ_pay.contains(",")) {
                // The substring starts at the first comma and keeps it, so "12,5" gives ",5" of
                // length 2 and becomes "12,50", while "12,50" gives length 3 and is returned as
                // is.
                val number = summ_pay.substring(summ_pay.indexOf(","))

                // Если после запятой одна цифра, дописываем ноль
                if (number.length == 2) return summ_pay + "0"
            }

            return summ_pay
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idDoc)
        dest.writeString(date_doc)
        dest.writeString(manager)
        dest.writeString(auto)
        dest.writeString(date_end)
        dest.writeString(place)
        dest.writeString(summ_pay)
        dest.writeString(needPay)
        dest.writeString(fact_pay)
        dest.writeString(cashback)
        dest.writeString(docStart)
        dest.writeString(doc_end)
        dest.writeString(is_prolong)

        // The int flag written here, 0 for no Auto and 1 followed by Auto's own data, is what
        // createFromParcel checks before it reads the nested object.
        auto_new.let {
            if (it == null) {
                dest.writeInt(0)

            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    class ParkingDocCreator : Parcelable.Creator<ParkingDoc> {
        override fun createFromParcel(parcel: Parcel): ParkingDoc {
            // Only cashback is read without !!, because it is the only string that may have been
            // written as null; a null in any other position makes the read fail.
            return ParkingDoc(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Auto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ParkingDoc?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParkingDoc> = ParkingDocCreator()
    }
}
