/*
 * Carries three strings (model_zn, vin, gn_zn) as a Parcelable. writeToParcel writes them in
 * order, and CREATOR must read them back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Auto(val model_zn: String, val vin: String, val gn_zn: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(model_zn)
        dest.writeString(vin)
        dest.writeString(gn_zn)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Auto> {
        /**
         * Only gn_zn may come back null. A null in either of the first two slots throws at !!.
         */
        override fun createFromParcel(parcel: Parcel) =
            Auto(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        override fun newArray(size: Int): Array<Auto?> = arrayOfNulls(size)
    }
}
