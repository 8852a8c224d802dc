/*
 * Builds a SpayRvItemCardSelectionHeaderBinding for the card-selection header layout through a
 * three-argument invoke that takes an inflater, a parent and an attach flag. INFLATOR is the only
 * instance created here, and its constructor passes the arity, owner class, name and signature up
 * to the superclass.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import spay.sdk.R;

public final class CardSelectionHeaderInflater extends A9.l_2 implements z9.q_2 {
    public static final CardSelectionHeaderInflater INFLATOR;

    static {
        // Arity 3 matches the three arguments invoke casts: LayoutInflater, ViewGroup and Boolean.
        INFLATOR = new CardSelectionHeaderInflater(3, SpayRvItemCardSelectionHeaderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lspay/sdk/databinding/SpayRvItemCardSelectionHeaderBinding;", 0);
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final LayoutInflater layoutInflater = (LayoutInflater)o;
        final ViewGroup viewGroup = (ViewGroup)o2;
        // Unboxing throws NullPointerException if the third argument is null.
        final boolean b = (boolean)o3;
        A9.o_2.g(layoutInflater, "p0");
        // Inflating against the parent with attachToRoot false gives the view its layout params,
        // and the view is added to the parent only when the flag is set.
        final View inflate = layoutInflater.inflate(R.layout.spay_rv_item_card_selection_header, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // i is reassigned before each lookup, so the exception below names whichever ID came back
        // null: the header view if the first lookup fails, otherwise the description.
        int i = R.id.spay_sricsh_actv_header_not_enough_money;
        final AppCompatTextView appCompatTextView = (AppCompatTextView)B0.F_2.u(inflate, i);
        if (appCompatTextView != null) {
            i = R.id.spay_sricsh_actv_header_not_enough_money_description;
            final TextView textView = (TextView)B0.F_2.u(inflate, i);
            if (textView != null) {
                // The inflated root LinearLayoutCompat is passed twice, once as the binding's root
                // and once as a separate field.
                return new SpayRvItemCardSelectionHeaderBinding((LinearLayoutCompat)inflate, appCompatTextView, textView, (LinearLayoutCompat)inflate);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public CardSelectionHeaderInflater(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
