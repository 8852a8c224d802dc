package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding2 implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView iconImage;

    public final RecyclerView itemsList;

    public final SearchView searchView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView statusText;

    public SearchListBinding2(LinearLayout rootView, ImageView iconImage, RecyclerView itemsList,
            SearchView searchView, SwipeRefreshLayout refreshLayout, TextView statusText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.itemsList = itemsList;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are dropped until the caller
     * attaches it. Throws NullPointerException naming the first required view not found.
     */
    public static SearchListBinding2 inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558490, null, false);
        int id = 2131361912;
        // id is updated before every lookup, so a null result leaves id on the view that failed.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131361912);
        if (iconImage != null) {
            // Required in the layout but not kept as a field
            id = 2131362237;
            // Only the null result matters here. A view of another type throws ClassCastException
            // first.
            if ((TextView) ViewBindings.findChildViewById(rootView, 2131362237) != null) {
                id = 2131362537;
                RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362537);
                if (itemsList != null) {
                    id = 2131362580;
                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, 2131362580);
                    if (searchView != null) {
                        id = 2131362903;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131362903);
                        if (refreshLayout != null) {
                            // Required in the layout but not kept as a field
                            id = 2131362950;
                            if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362950) != null) {
                                id = 2131362951;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131362951);
                                if (statusText != null) {
                                    // Throws ClassCastException if the layout root is not a
                                    // LinearLayout.
                                    return new SearchListBinding2((LinearLayout) rootView, iconImage, itemsList,
                                            searchView, refreshLayout, statusText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into a resource name. Only the first
        // missing view in lookup order is reported.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
