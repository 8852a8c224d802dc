package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding2 implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView emptyImage;

    public final RecyclerView itemsList;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView statusText;

    public RefreshListBinding2(LinearLayout rootView, ImageView emptyImage,
            RecyclerView itemsList, SwipeRefreshLayout refreshLayout, TextView statusText) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.itemsList = itemsList;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are dropped until the caller
     * attaches it. Throws NullPointerException naming the first required view not found, checked
     * in the order below.
     */
    public static RefreshListBinding2 inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558484, null, false);
        int id = 2131361912;
        // id is updated before every lookup, so a null result at any step leaves id on the view
        // that failed.
        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131361912);
        if (emptyImage != null) {
            id = 2131362537;
            RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362537);
            if (itemsList != null) {
                id = 2131362903;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131362903);
                if (refreshLayout != null) {
                    // Required in the layout but not kept as a field
                    id = 2131362950;
                    if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362950) != null) {
                        id = 2131362951;
                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131362951);
                        if (statusText != null) {
                            // Throws ClassCastException if the layout root is not a LinearLayout.
                            return new RefreshListBinding2((LinearLayout) rootView, emptyImage, itemsList,
                                    refreshLayout, statusText);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
