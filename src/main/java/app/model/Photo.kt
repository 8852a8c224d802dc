package app.model

import android.os.Parcel
import android.os.Parcelable

/** A photo of the old API's image lists; PhotoFileModel parcels it. */
data class Photo(val url: String?) : Parcelable {
    /** The same address, under the name PhotoAdapter2 reads. */
    val link: String? get() = url

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(url)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(parcel: Parcel) = Photo(parcel.readString())
            override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
        }
    }
}
