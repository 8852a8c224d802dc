/*
 * Inflates the helper list-item layout and binds its child views into a SpayRvItemHelperBinding,
 * exposed as a three-argument function (inflater, parent, attach flag) through the shared INFLATER
 * instance. If a required child cannot be found, the call fails with a NullPointerException naming
 * that view's resource.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.notification.AdaptedReference;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import spay.sdk.R;
import spay.sdk.view.CardLogoCompositeView;

public final class HelperItemBindingInflater extends AdaptedReference implements Function3 {
    /**
     * Single shared instance; the arity of 3 matches invoke's three arguments, and the owner, name
     * and signature describe the binding's inflate method.
     */
    public static final HelperItemBindingInflater INFLATER = new HelperItemBindingInflater(3, SpayRvItemHelperBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lspay/sdk/databinding/SpayRvItemHelperBinding;", 0);

    public HelperItemBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated with attachToRoot set to false, so the parent only supplies layout params; the
        // view is attached below, and only when the third argument is true.
        View itemView = inflater.inflate(R.layout.spay_rv_item_helper, parent, false);
        if (booleanValue) {
            parent.addView(itemView);
        }
        // id always holds the view being looked up, so a failure reports the missing one
        int id = R.id.spay_srih_aciv_helper_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, id);
        if (appCompatImageView != null) {
            id = R.id.spay_srih_actv_helper_content;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, id);
            if (appCompatTextView != null) {
                id = R.id.spay_srih_actv_helper_header;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(itemView, id);
                if (appCompatTextView2 != null) {
                    // The item root must be a ConstraintLayout; any other root type fails here
                    // with a ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) itemView;
                    id = R.id.spay_srih_clcv_helper_icon;
                    CardLogoCompositeView cardLogoCompositeView = (CardLogoCompositeView) ViewBindings.findChildViewById(itemView, id);
                    if (cardLogoCompositeView != null) {
                        return new SpayRvItemHelperBinding(appCompatImageView, appCompatTextView, appCompatTextView2, root, root);
                    }
                }
            }
        }
        int missingId = id;
        // If, for example, the header text view is absent, id still holds
        // R.id.spay_srih_actv_helper_header, and the message ends with its full resource name.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
