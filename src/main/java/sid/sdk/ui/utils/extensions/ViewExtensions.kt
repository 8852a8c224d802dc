/*
 * Runs the listener when the back key is released and consumes that event, letting all other keys
 * pass through.
 */
package sid.sdk.ui.utils.extensions

import android.view.KeyEvent.ACTION_UP
import android.view.KeyEvent.KEYCODE_BACK
import android.view.View

fun View.setOnBackPressListener(listener: () -> Unit) = setOnKeyListener { v, keyCode, event ->
    if (keyCode == KEYCODE_BACK && event != null && event.action == ACTION_UP) {
        listener()
        true
    } else false
}
