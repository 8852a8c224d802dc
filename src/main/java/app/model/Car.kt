/*
 * Holds one vehicle's fields as strings and lets Android pass it between components as a
 * Parcelable. writeToParcel and CarCreator must keep the same six-field order, because the creator
 * reads the values back by position.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Car(
        val id: String,
        val model_zn: String,
        val win_zn: String,
        val gn_zn: String,
        private val icon: String,
        val type_tech: String
) : Parcelable {
    /**
     * Leaves id, icon and type_tech as empty strings, so only the model, vin and gn values are
     * set.
     */
    constructor(model: String, vin: String, gn: String) :
            this("", model, vin, gn, "", "")

    /** The same fields under the names the list adapters read. */
    val modelZn get() = model_zn
    val vin get() = win_zn
    val govNumber get() = gn_zn
    val typeTech get() = type_tech

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(model_zn)
        dest.writeString(win_zn)
        dest.writeString(gn_zn)
        dest.writeString(icon)
        dest.writeString(type_tech)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Car?> = CarCreator()
    }

    class CarCreator : Parcelable.Creator<Car?> {
        override fun createFromParcel(parcel: Parcel): Car {
            // Reads the six strings in the order they were written; each !! throws if a value came
            // back null.
            return Car(parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Car?> {
            return arrayOfNulls(size)
        }
    }
}
