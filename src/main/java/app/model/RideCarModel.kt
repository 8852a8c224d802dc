/*
 * Carries one car movement record as strings and makes it Parcelable, so it can travel in Android
 * bundles. writeToParcel and RideCarModelCreator share a fixed ten-field order. confirm_travel and
 * zona are var, so the values they hold when the record is written are the ones that go into the
 * parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RideCarModel(
        val confirm_date: String?,
        var confirm_travel: String?,
        val confirm_user: String?,
        val date_travel: String?,
        val marka: String,
        val model: String,
        val sklad_num: String,
        val vin: String,
        var zona: String,
        val location_control: String?
): Parcelable {
    // The movement lists' adapters and the car card read these fields under their camelCase names
    val skladNum: String get() = sklad_num
    val confirmTravel: String? get() = confirm_travel
    val locationControl: String? get() = location_control

    override fun describeContents() = 0

    /**
     * This order must match the argument order the creator reads; swapping two writes would
     * quietly swap those fields on the other side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(confirm_date)
        dest.writeString(confirm_travel)
        dest.writeString(confirm_user)
        dest.writeString(date_travel)
        dest.writeString(marka)
        dest.writeString(model)
        dest.writeString(sklad_num)
        dest.writeString(vin)
        dest.writeString(zona)
        dest.writeString(location_control)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideCarModel?> = RideCarModelCreator()
    }

    class RideCarModelCreator : Parcelable.Creator<RideCarModel?> {
        override fun createFromParcel(parcel: Parcel): RideCarModel {
            // Positions one to four and ten may come back null; the !! on positions five to nine
            // matches their non-null types and throws if the parcel holds null there.
            return RideCarModel(parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<RideCarModel?> {
            return arrayOfNulls(size)
        }
    }
}
