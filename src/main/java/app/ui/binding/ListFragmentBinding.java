/*
 * Inflates the list_fragment layout and holds typed references to its root and to its three
 * required child views. inflate looks the children up one by one. It either returns a complete
 * binding or throws, naming the first child id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zennetix.R;

public final class ListFragmentBinding implements ViewBinding {
    public final TextView emptyView;

    public final RecyclerView recycler;

    public final ConstraintLayout rootView;

    public final SwipeRefreshLayout swipeRefresh;

    public ListFragmentBinding(ConstraintLayout rootView, TextView emptyView, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    public static ListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the inflated view detached: parent only supplies layout parameters,
        // so the caller must add getRoot() to the hierarchy itself.
        View root = inflater.inflate(R.layout.list_fragment, parent, false);
        // id always holds the view currently being looked up, so after a failed lookup the
        // exception names that view; a missing recycler, for example, reports R.id.recycler's
        // resource name.
        int id = R.id.emptyView;
        TextView emptyView = (TextView) ViewBindings.findChildViewById(root, R.id.emptyView);
        if (emptyView != null) {
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler);
            if (recycler != null) {
                id = R.id.swipeRefresh;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.swipeRefresh);
                if (swipeRefresh != null) {
                    // The layout root is cast to ConstraintLayout, which throws if the layout's
                    // root is of another type.
                    return new ListFragmentBinding((ConstraintLayout) root, emptyView, recycler, swipeRefresh);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
