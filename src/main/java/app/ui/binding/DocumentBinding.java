/*
 * Holds the five views of a document row so the adapter reads them as fields instead of searching
 * the row each time it binds; the constructor takes views already found, and getRoot hands back
 * the row's container.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of ElecDocAdapter's row layout, looked up by the adapter. */
public final class DocumentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView amount;
    public final TextView description;
    public final TextView comment;
    public final TextView title;

    public DocumentBinding(ConstraintLayout rootView, TextView amount, TextView description, TextView comment, TextView title) {
        this.rootView = rootView;
        this.amount = amount;
        this.description = description;
        this.comment = comment;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
