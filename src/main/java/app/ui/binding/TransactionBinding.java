/*
 * Stores a transaction row's icon and five text views for TransactionAdapter; the constructor
 * takes them positionally, so the five TextView arguments must follow the declared order, as the
 * compiler cannot catch a swap.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** The views of TransactionAdapter's row layout, looked up by the adapter. */
public final class TransactionBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView amount;
    public final TextView date;
    public final TextView description;
    public final TextView operation;

    public TransactionBinding(LinearLayoutCompat rootView, ImageView icon, TextView title, TextView amount, TextView date, TextView description, TextView operation) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.amount = amount;
        this.date = date;
        this.description = description;
        this.operation = operation;
    }

    /**
     * Typed as LinearLayoutCompat so callers get the concrete row container without a cast.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
