/*
 * Binds a searchable swipe-to-refresh list. inflate walks seven ids in order on a tree with no
 * parent and keeps five views. A TextView and a LinearLayout are only tested for presence. Any
 * absent id stops the walk and is named in the thrown exception, and getRoot returns the
 * LinearLayout root.
 */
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
import ru.zennetix.R;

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

    public static SearchListBinding2 inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches the root itself.
        View rootView = inflater.inflate(R.layout.search_list_2, null, false);
        // id always names the lookup under way. For example, a layout lacking search_view_2 leaves
        // id there, and the message names it.
        int id = R.id.avatar_image;
        // iconImage is read from the avatar_image id.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image);
        if (iconImage != null) {
            // Required in the layout but not kept as a field
            id = R.id.view_1bd;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.view_1bd) != null) {
                id = R.id.items_list_2;
                // itemsList is read from items_list_2.
                RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.items_list_2);
                if (itemsList != null) {
                    id = R.id.search_view_2;
                    // The cast requires the appcompat SearchView under search_view_2. A framework
                    // SearchView there would throw ClassCastException.
                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, R.id.search_view_2);
                    if (searchView != null) {
                        id = R.id.refresh_layout;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                        if (refreshLayout != null) {
                            // Required in the layout but not kept as a field
                            id = R.id.view_486;
                            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_486) != null) {
                                id = R.id.status_text_3;
                                // statusText is read from status_text_3.
                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_text_3);
                                if (statusText != null) {
                                    // Built only when all seven checks succeed. The root must be a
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
        // Every failed check falls through to here, and getResourceName expands the last id for
        // the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
