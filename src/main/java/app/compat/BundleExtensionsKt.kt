/*
 * Extension wrappers whose calls resolve to Bundle's own putSize and putSizeF members.
 */
package app.compat

import android.os.Bundle
import android.util.Size
import android.util.SizeF

fun Bundle.putSize(key: String, value: Size?) = putSize(key, value)

fun Bundle.putSizeF(key: String, value: SizeF?) = putSizeF(key, value)
