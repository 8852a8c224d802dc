/*
 * Parcelable record of an agent's id, name and phone, written to and read from a Parcel by hand in
 * a fixed field order.
 */
package app.domain

import android.os.Parcel
import android.os.Parcelable

data class BonusAgent(
    val id: String,
    val name: String,
    val phone: String
): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null string fails on the
     * non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<BonusAgent> {
        override fun createFromParcel(parcel: Parcel): BonusAgent {
            return BonusAgent(parcel)
        }

        override fun newArray(size: Int): Array<BonusAgent?> {
            return arrayOfNulls(size)
        }
    }
}
