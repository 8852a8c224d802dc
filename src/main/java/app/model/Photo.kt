package app.model

import android.os.Parcel
import android.os.Parcelable

/** A photo of the old API's image lists, with its type (a work order's: 1, 2, 3, PhotoSheetDialog's pages); PhotoFileModel parcels it. */
data class Photo(val url: String?, val type: String? = null) : Parcelable {
    /** The same address, under the name ActPhotoAdapter reads. */
    val link: String? get() = url

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(parcel: Parcel) = Photo(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
        }
    }
}
