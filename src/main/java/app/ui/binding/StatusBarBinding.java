/*
 * Pairs a LinearLayout root with one message TextView. Both views arrive already found, because no
 * inflate exists here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StatusBarBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView messageText;

    public StatusBarBinding(LinearLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
