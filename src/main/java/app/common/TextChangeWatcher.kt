/*
 * Adapts TextWatcher to a single callback that receives the full text after every change; a null
 * Editable is reported as an empty string.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(val callback: (String) -> Unit) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            callback.invoke(it.toString())
        } ?: callback.invoke("")
    }

    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
