/*
 * Bundles an IntentSender with an optional fill-in Intent and two int flag fields so they can
 * travel in a Parcel. writeToParcel writes the sender, the Intent, flags and flagsValues in that
 * order. CREATOR reads them back in that same order.
 */
package app.activityresult

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flags: Int,
    val flagsValues: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable also handles a null value, which lets fillInIntent be written when it is
        // absent.
        parcel.writeParcelable(intentSender, flags)
        parcel.writeParcelable(fillInIntent, flags)
        // this.flags is the property; the bare flags parameter here holds the Parcelable write
        // flags.
        parcel.writeInt(this.flags)
        parcel.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest?> =
            object : Parcelable.Creator<IntentSenderRequest?> {
                override fun createFromParcel(parcel: Parcel): IntentSenderRequest {
                    // The `!!` throws NullPointerException if the parcel holds a null sender,
                    // because intentSender cannot be null.
                    return IntentSenderRequest(
                        parcel.readParcelable<IntentSender?>(IntentSender::class.java.getClassLoader())!!,
                        parcel.readParcelable<Intent?>(Intent::class.java.getClassLoader()),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<IntentSenderRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
