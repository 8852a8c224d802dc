package app.news2

import android.view.View
import app.common.hideKeyboard
import com.google.android.material.textfield.TextInputEditText

/** The card's colleague search field: leaving it hides the keyboard. */
class InputFocusListener(private val fragment: DetailFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus && fragment.isAdded) (v as TextInputEditText).hideKeyboard(fragment.requireActivity())
    }
}
