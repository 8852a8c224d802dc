/*
 * Holds seventeen non-null string fields of one record and makes it Parcelable so it can be
 * flattened into an Android Parcel and rebuilt from one. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back positionally into the
 * constructor, so both lists must change together whenever a field is added, removed or reordered.
 * The camelCase getters only rename some snake_case fields and keep no state of their own.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ZnWork(
    val all_summ: String,
    val category_zn: String,
    val client: String,
    val date_doc: String,
    val date_zapis: String,
    val date_zn: String,
    val gn_zn: String,
    val idzn: String,
    val inner_travel: String,
    val inner_travel_info: String,
    val master_zn: String,
    val model_zn: String,
    val select_device: String,
    val status_zn: String,
    val summ_zn: String,
    val vin: String,
    val why_zn: String
) : Parcelable {
    // The screens read the fields under these names (photos/ServiceInWorkFragment, app/ui/adapter/WorkOrderAdapter).
    val dateZapis get() = date_zapis
    val dateZn get() = date_zn
    val gnZn get() = gn_zn
    val masterZn get() = master_zn
    val modelZn get() = model_zn
    val summZn get() = summ_zn
    val whyZn get() = why_zn

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZnWork> = object : Parcelable.Creator<ZnWork> {
            // Every !! relies on writeToParcel never writing null, which holds since every field
            // is a non-null String.
            override fun createFromParcel(source: Parcel) = ZnWork(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<ZnWork>(size)
        }
    }
    override fun describeContents(): Int = 0
    /**
     * Because every field is a String, writes out of step with createFromParcel would silently
     * swap values instead of failing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(all_summ)
        writeString(category_zn)
        writeString(client)
        writeString(date_doc)
        writeString(date_zapis)
        writeString(date_zn)
        writeString(gn_zn)
        writeString(idzn)
        writeString(inner_travel)
        writeString(inner_travel_info)
        writeString(master_zn)
        writeString(model_zn)
        writeString(select_device)
        writeString(status_zn)
        writeString(summ_zn)
        writeString(vin)
        writeString(why_zn)
    }
}
