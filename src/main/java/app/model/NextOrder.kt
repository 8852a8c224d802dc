/*
 * Describes an upcoming order that can travel between Android components as a Parcelable. The
 * secondary constructor and writeToParcel must keep the same field order, since a Parcel stores
 * values by position and not by name.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class NextOrder(
    val numb: String,
    val vin: String,
    val gn: String?,
    val marka: String?,
    val model: String,
    val note: String?,
    var date: String,
    var time: String,
    val manager: String,
    val type: Int,
) : Parcelable {

    /**
     * Reads the ten values in the order writeToParcel writes them; each !! throws
     * NullPointerException if a non-nullable field comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * Any field added or moved here must be moved the same way in the Parcel constructor, or
     * values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(numb)
        parcel.writeString(vin)
        parcel.writeString(gn)
        parcel.writeString(marka)
        parcel.writeString(model)
        parcel.writeString(note)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(manager)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild orders from a Parcel and to size typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<NextOrder> {
        override fun createFromParcel(parcel: Parcel): NextOrder {
            return NextOrder(parcel)
        }

        override fun newArray(size: Int): Array<NextOrder?> {
            return arrayOfNulls(size)
        }
    }
}
