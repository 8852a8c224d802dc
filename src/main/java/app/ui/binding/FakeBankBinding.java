/*
 * Groups the views of the transit list screen under one object: the fragment finds each view and
 * passes it to the constructor, which only stores it, and getRoot returns the outer LinearLayout.
 * A field's name does not give its type here: LinearLayout is a TextView, TextView is a
 * SwipeRefreshLayout and RelativeLayout is a RecyclerView, so go by each declared type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/** The views of the transit list's layout (fragment_transit_list), looked up by TransitListFragment. */
public final class FakeBankBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Inside this class the simple names LinearLayout and TextView now also name fields; where a
     * type is expected, Java still reads them as the widget classes, so the declarations, the
     * constructor's parameter types and getRoot's return type keep compiling.
     */
    public final TextView LinearLayout;
    public final ImageView LinearLayout3;
    public final ImageView LinearLayout4;
    public final TextView LinearLayout5;
    public final LinearLayoutCompat LinearLayout6;
    public final TextView MaterialTextView;
    public final RecyclerView RelativeLayout;
    public final TextInputEditText TextInputEditText;
    public final ImageView TextInputLayout;
    public final SwipeRefreshLayout TextView;
    public final TextView btnWaypoints;

    public FakeBankBinding(LinearLayout rootView, TextView LinearLayout, ImageView LinearLayout3, ImageView LinearLayout4, TextView LinearLayout5, LinearLayoutCompat LinearLayout6, TextView MaterialTextView, RecyclerView RelativeLayout, TextInputEditText TextInputEditText, ImageView TextInputLayout, SwipeRefreshLayout TextView, TextView btnWaypoints) {
        this.rootView = rootView;
        this.LinearLayout = LinearLayout;
        this.LinearLayout3 = LinearLayout3;
        this.LinearLayout4 = LinearLayout4;
        this.LinearLayout5 = LinearLayout5;
        this.LinearLayout6 = LinearLayout6;
        this.MaterialTextView = MaterialTextView;
        this.RelativeLayout = RelativeLayout;
        this.TextInputEditText = TextInputEditText;
        this.TextInputLayout = TextInputLayout;
        this.TextView = TextView;
        this.btnWaypoints = btnWaypoints;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
