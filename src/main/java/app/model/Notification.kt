/*
 * Carries a notification's title, body, push id and read state, and can be passed through a
 * Parcel. Parcel values are positional, so the constructor reads them in the same order
 * writeToParcel writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Notification(
    val title: String,
    val body: String,
    val push_id: String,
    val read: String,
): Parcelable {

    /**
     * All four strings are read back with !!, so a null in the Parcel throws instead of building a
     * half-empty notification.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeString(body)
        writeString(push_id)
        writeString(read)
    }

    override fun describeContents() = 0

    /**
     * Android uses this CREATOR to recreate notifications from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
