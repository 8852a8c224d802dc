package common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Formats an amount while it is typed: digit groups by [shortFormat], or by [fullFormat] once the text holds the
 * decimal point; the cursor stays at the end. [listener] gets the text as shown ("" when the field is emptied).
 */
class AmountTextWatcher : TextWatcher {
    var listener: ((String) -> Unit)? = null
    lateinit var fullFormat: DecimalFormat
    lateinit var shortFormat: DecimalFormat
    lateinit var editText: EditText
    /** True while the watcher writes the formatted text itself, so that its own change is not formatted again. */
    var updating: Boolean = false

    override fun afterTextChanged(s: Editable?) {
        if (updating) return
        val typed = s?.toString().orEmpty()
        // The digits and the first decimal point; the groups' separators and any later point go.
        val digits = typed.filter { it.isDigit() || it == '.' }
        val number = digits.substringBefore('.') + if ('.' in digits) "." + digits.substringAfter('.').replace(".", "") else ""
        val shown = if (number.isEmpty() || number == ".") "" else (if ('.' in number) fullFormat else shortFormat).format(BigDecimal(number))
        if (shown != typed) {
            updating = true
            editText.setText(shown)
            editText.setSelection(shown.length)
            updating = false
        }
        listener?.invoke(shown)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
