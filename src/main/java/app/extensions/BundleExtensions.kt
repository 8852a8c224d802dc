package app.extensions

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The Parcelable stored under [key], read the same way on every API level. */
inline fun <reified T : Parcelable> Bundle.getParcelableC(key: String): T? = BundleCompat.getParcelable(this, key, T::class.java)
