/*
 * Holds the ten views of a parking document row plus a view holder that carries the binding, so
 * the adapter creates the binding, wraps it in Holder and later reads the row's text views through
 * holder.binding when it binds data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a parking document row (layout item_parking_document) that app.ui.adapter.DocumentAdapter
 * keeps; the adapter inflates and checks them itself. Holder is its row's view holder.
 */
public final class ParkingDocumentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * All nine text views share one declaration; actionButton is typed as a TextView like the
     * others.
     */
    @NonNull public final TextView autoText, docEndText, managerText, idText, dateText, actionButton, statusText,
            placeText, docStartText;

    public ParkingDocumentBinding(@NonNull ConstraintLayout root, @NonNull TextView autoText, @NonNull TextView docEndText,
            @NonNull TextView managerText, @NonNull TextView idText, @NonNull TextView dateText,
            @NonNull TextView actionButton, @NonNull TextView statusText, @NonNull TextView placeText,
            @NonNull TextView docStartText) {
        this.root = root;
        this.autoText = autoText;
        this.docEndText = docEndText;
        this.managerText = managerText;
        this.idText = idText;
        this.dateText = dateText;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.placeText = placeText;
        this.docStartText = docStartText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        @NonNull public final ParkingDocumentBinding binding;

        public Holder(@NonNull ParkingDocumentBinding binding) {
            // super takes binding.root as the holder's itemView; RecyclerView.ViewHolder throws
            // IllegalArgumentException when that view is null, so the binding must be complete
            // before wrapping.
            super(binding.root);
            this.binding = binding;
        }
    }
}
