/*
 * Holds one insurance product that Android components pass through a Parcel, and turns its list of
 * period values into display strings. The secondary constructor reads fields in the order
 * writeToParcel writes them, with the period list framed by its size, so the two must change
 * together. CREATOR hands that constructor to the Android framework. equals and hashCode both
 * cover all six fields, including the period list, so equal objects hash alike.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class Insurance(
   val id                             : String
,  private  val num                   : Int
,  val name                           : String
,  val descr                          : String
,  val next_step                      : String
,  private     val ins_period          : ArrayList<Float>
): Parcelable {

    /**
     * Each readString is forced non-null, so a parcel holding a null string throws here. The
     * period count comes first and sizes the list before that many floats are read.
     */
    constructor(parcel: Parcel) : this(
       parcel.readString()!!
        , parcel.readInt()
        , parcel.readString()!!
        , parcel.readString()!!
        , parcel.readString()!!
        , parcel.readInt().let { size ->
            ArrayList<Float>(size).also {
                repeat(size) { _ ->
                    it.add(parcel.readFloat())
                }
            }
        }
    )

    // Period values are in months; each one becomes a readable duration label.
    val periodLabels: ArrayList<String> get() = ArrayList<String>().also { list ->
        ins_period.forEach { number ->

            when {
                // Fractions of a month become days at thirty per month, so 0.5 gives 15 and the
                // label "15 дней".
                number < 1f -> {
                    list.add(
                        String.format(
                            Locale.getDefault(),
                            "%.0f дней",
                            number * 30
                        )
                    )
                }

                number == 1f -> {
                    list.add(
                        String.format(
                            Locale.getDefault(),
                            "%d месяц",
                            number.toInt()
                        )
                    )
                }

                // Values from just above one to below five months land here, for example 3 gives
                // "3 месяца". Because the when is ordered, each branch only sees values the
                // earlier branches did not take.
                number < 5f -> {
                    list.add(
                        String.format(
                            Locale.getDefault(),
                            "%.0f месяца",
                            number
                        )
                    )
                }

                number < 12f -> {
                    list.add(
                        String.format(
                            Locale.getDefault(),
                            "%.0f месяцев",
                            number
                        )
                    )
                }

                number == 12f -> {
                    list.add(
                        String.format(
                            Locale.getDefault(),
                            "%d год",
                            1
                        )
                    )
                }

                // Above 12 and up to 48 months the value is shown in years, so 24 gives 24 / 12 =
                // 2 and "2 года". A value of 60 falls through to the last branch as "5 лет".
                number <= 48f -> {
                    list.add(String.format(
                        Locale.getDefault()
                        , "%.0f года"
                        , number / 12
                    ))
                }

                else -> {
                    list.add(String.format(
                        Locale.getDefault()
                        , "%.0f лет"
                        , number / 12
                    ))
                }
            }

        }
    }

    val nextStep: String get() = next_step

    /**
     * Both tests compare next_step with an exact, case-sensitive literal, and any other value
     * makes both false.
     */
    fun isPeriod(): Boolean = next_step == "period"
    fun isCar(): Boolean = next_step == "car"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Insurance) return false
        if (id != other.id) return false
        if (num != other.num) return false
        if (name != other.name) return false
        if (descr != other.descr) return false
        if (next_step != other.next_step) return false
        if (ins_period != other.ins_period) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + num
        result = 31 * result + name.hashCode()
        result = 31 * result + descr.hashCode()
        result = 31 * result + next_step.hashCode()
        result = 31 * result + ins_period.hashCode()
        return result
    }

    override fun toString(): String {
        return "Insurance(id=$id, num=$num, name=$name, descr=$descr, next_step=$next_step, ins_period=$ins_period)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(num)
        parcel.writeString(name)
        parcel.writeString(descr)
        parcel.writeString(next_step)
        // The size is written before the floats so the Parcel constructor knows how many to read
        // back.
        parcel.writeInt(ins_period.size)
        ins_period.forEach { parcel.writeFloat(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Insurance> {
            override fun createFromParcel(parcel: Parcel): Insurance = Insurance(parcel)
            override fun newArray(size: Int): Array<Insurance?> = arrayOfNulls(size)
        }
    }
}
