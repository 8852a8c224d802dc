/*
 * Bundles an optional photo with an optional file path and lets Android pass the pair through a
 * Parcel. writeToParcel writes a presence int, then the photo if present, then the path. The
 * Parcel constructor, reached through PhotoFileCreator, reads them back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class PhotoFileModel(
    val photo: Photo?,
    val filePath: String?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly. A flag of 0 gives a null photo and consumes no
     * photo data, while any other flag hands the parcel to Photo.CREATOR. Only after that is the
     * path read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional photo
        if (photo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            photo.writeToParcel(parcel, flags)
        }
        parcel.writeString(filePath)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoFileModel) return false
        if (photo != other.photo) return false
        if (filePath != other.filePath) return false
        return true
    }

    override fun hashCode(): Int {
        var result = photo?.hashCode() ?: 0
        result = 31 * result + (filePath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PhotoFileModel(photo=$photo, filePath=$filePath)"
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = PhotoFileCreator()
    }

}

class PhotoFileCreator : Parcelable.Creator<PhotoFileModel> {
    override fun createFromParcel(parcel: Parcel): PhotoFileModel {
        return PhotoFileModel(parcel)
    }

    override fun newArray(size: Int): Array<PhotoFileModel?> {
        return arrayOfNulls(size)
    }
}
