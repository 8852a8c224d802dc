/*
 * An EditText that holds the caret at the end of its text, so the user can neither place the
 * cursor mid-text nor select a range.
 */
package spay.sdk.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public final class EndCursorEditText extends AppCompatEditText {
    public EndCursorEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Keeps the cursor at the end of the text.
    @Override
    public final void onSelectionChanged(int start, int end) {
        CharSequence text = this.getText();
        if (text != null) {
            // Any selection other than an empty caret at the end is replaced. The setSelection
            // call fires this method again with end-of-text bounds, and that call then passes
            // through to super.
            if (start != text.length() || end != text.length()) {
                this.setSelection(text.length(), text.length());
                return;
            }
        }

        super.onSelectionChanged(start, end);
    }
}
