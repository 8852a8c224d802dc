/*
 * RecyclerView adapter for hint helper items. It inflates the item layout, looks up three required
 * child views by id, and puts two of them into an ItemHintHelperBinding. That binding is wrapped
 * in a HintViewHolder together with the click listener. The diff callback and the same listener
 * are also handed to HintAdapterBase.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.functions.Function1;
import app.kotlin.Unit;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.views.ViewBindings;

import spay.sdk.R;

public final class HintHelperAdapter extends HintAdapterBase {
    public final Lambda1Base clickListener;

    public HintHelperAdapter(GroupItemDiffCallback diffCallback, Function1<? super HintHelperItem, Unit> clickListener) {
        super(clickListener, diffCallback);

        // The cast requires the supplied Function1 to be a Lambda1Base, so any other
        // implementation throws ClassCastException when the adapter is constructed.
        this.clickListener = (Lambda1Base) clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spay_rv_item_hint_helper, parent, false);
        // This variable always holds the id being looked up at that moment, so the exception below
        // names the first view that was missing.
        int spay_srihh_aciv_dismiss_hint = R.id.spay_srihh_aciv_dismiss_hint;
        AppCompatImageView dismissView = (AppCompatImageView) ViewBindings.findChildViewById(view, spay_srihh_aciv_dismiss_hint);
        if (dismissView != null) {
            spay_srihh_aciv_dismiss_hint = R.id.spay_srihh_actv_dash;
            // The dash text view must exist for a holder to be created, but it is not kept in the
            // binding.
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, spay_srihh_aciv_dismiss_hint) != null) {
                spay_srihh_aciv_dismiss_hint = R.id.spay_srihh_actv_hint;
                AppCompatTextView hint = (AppCompatTextView) ViewBindings.findChildViewById(view, spay_srihh_aciv_dismiss_hint);
                if (hint != null) {
                    ItemHintHelperBinding binding = new ItemHintHelperBinding((ConstraintLayout) view, dismissView, hint);
                    return new HintViewHolder(binding, (Function1) clickListener);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(spay_srihh_aciv_dismiss_hint)));
    }
}
