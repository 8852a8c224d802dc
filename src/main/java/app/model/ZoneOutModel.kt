/*
 * Parcelable record of a document with twelve string fields, each labelled by its trailing
 * comment. writeToParcel writes the fields in constructor order, and CREATOR rebuilds the object
 * by reading the same twelve strings back in that order, so both lists must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ZoneOutModel(
    val agent: String, //Агент
    val car_numb: String, //Гоc номер
    val doc_date: String, //Дата
    val doc_numb: String, //Номер
    private val marka: String, //Марка
    val model: String, //Модель
    val note: String, //Примечание
    private val status: String, //Состояние
    val suser: String, //Пользователь
    val vin: String, //Vin
    private val zone_in: String, //Зона
    private val zone_out: String //Зона
) : Parcelable {
    /**
     * Camel-case read-only aliases for the snake_case constructor properties.
     */
    val carNumb: String get() = car_numb
    val docDate: String get() = doc_date
    val docNumb: String get() = doc_numb

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneOutModel> = ZoneOutModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here defines the parcel layout; inserting or reordering a write breaks
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(agent)
            writeString(car_numb)
            writeString(doc_date)
            writeString(doc_numb)
            writeString(marka)
            writeString(model)
            writeString(note)
            writeString(status)
            writeString(suser)
            writeString(vin)
            writeString(zone_in)
            writeString(zone_out)
        }
    }

    class ZoneOutModelCreator : Parcelable.Creator<ZoneOutModel> {
        override fun createFromParcel(parcel: Parcel): ZoneOutModel {
            return with(parcel) {
                // Arguments map positionally to the constructor, matching writeToParcel's order; a
                // null string makes !! throw NullPointerException.
                ZoneOutModel(
                    readString()!!, readString()!!, readString()!!, readString()!!,
                    readString()!!, readString()!!, readString()!!, readString()!!,
                    readString()!!, readString()!!, readString()!!, readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<ZoneOutModel?> {
            return arrayOfNulls(size)
        }
    }
}
