package app.util

import android.os.Bundle
import androidx.core.os.bundleOf

/** A Bundle of alternating keys and values: `bundle("text", message, "button", "Ок")`. */
fun bundle(vararg keysAndValues: Any?): Bundle =
    bundleOf(*keysAndValues.toList().chunked(2) { (key, value) -> key as String to value }.toTypedArray())
