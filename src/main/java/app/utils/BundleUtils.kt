package app.utils

import android.os.Bundle

/** Arguments built from alternating keys and values, as the alert dialogs' openers hand their text and button. */
object BundleUtils {
    fun bundleOf(vararg keysAndValues: String): Bundle = Bundle().apply {
        for (i in 0 until keysAndValues.size - 1 step 2) putString(keysAndValues[i], keysAndValues[i + 1])
    }
}
