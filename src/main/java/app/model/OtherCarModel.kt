/*
 * Describes another car, with its plate, code, color, date, manager, name and note, and can be
 * passed between Android components as a Parcelable. All eight fields are non-null strings. The
 * private Parcel constructor and writeToParcel use the same positional order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class OtherCarModel(
    val car_name: String,
    val car_numb: String,
    val code: String,
    val color: String,
    val date: String,
    val manager: String,
    val name: String,
    val note: String,
) : Parcelable {
    /**
     * Reads the eight strings in write order; any null value makes !! throw NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        car_name = parcel.readString()!!,
        car_numb = parcel.readString()!!,
        code = parcel.readString()!!,
        color = parcel.readString()!!,
        date = parcel.readString()!!,
        manager = parcel.readString()!!,
        name = parcel.readString()!!,
        note = parcel.readString()!!,
    )

    /** The car and its plate, as the other cars' rows read them (app.ui.adapter.CarAdapter). */
    fun getCarName() = car_name
    fun getCarNumb() = car_numb

    override fun describeContents() = 0

    /**
     * A reorder here must be matched in the private constructor, or fields swap values when read
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(car_name)
        writeString(car_numb)
        writeString(code)
        writeString(color)
        writeString(date)
        writeString(manager)
        writeString(name)
        writeString(note)
    }

    /**
     * As a companion, CREATOR can call the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<OtherCarModel> {
        override fun createFromParcel(source: Parcel) = OtherCarModel(source)

        override fun newArray(size: Int) = arrayOfNulls<OtherCarModel>(size)
    }
}
