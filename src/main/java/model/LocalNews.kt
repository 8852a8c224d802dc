package model

import android.os.Parcel
import android.os.Parcelable

/**
 * @param id id на новостта
 * @param sname име на новостта
 * @param ddate дата на новостта
 * @param snote бележката на новостта
 * @param ntype тип на новостта
 * @param sautor автор на новостта
 */
data class LocalNews public constructor(val id: String, val sname: String, val ddate: String, val snote: String, private val ntype: String, val icon: String, val sautor: String, private val nautor: String) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the constructor argument order that createFromParcel reads back.
     * Swapping two lines silently swaps their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit {

        dest.writeString(id)
        dest.writeString(sname)
        dest.writeString(ddate)
        dest.writeString(snote)
        dest.writeString(ntype)
        dest.writeString(icon)
        dest.writeString(sautor)
        dest.writeString(nautor)
    }

    class _LocalNewsParcelableCreator : Parcelable.Creator<LocalNews> {

        /**
         * Each readString is asserted non-null, so a null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): LocalNews = LocalNews(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LocalNews?> = kotlin.arrayOfNulls(size)
    }

    public companion object  {

        @JvmField
        public val CREATOR: Parcelable.Creator<LocalNews> = _LocalNewsParcelableCreator()
    }
}
