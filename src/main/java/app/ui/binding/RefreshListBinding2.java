/*
 * Binds a swipe-to-refresh list screen. inflate makes the tree with no parent and walks five ids
 * in order, keeping four views and only checking one LinearLayout. Any absent id ends the walk and
 * is named in the thrown exception. getRoot returns the LinearLayout root.
 */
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
import ru.zennetix.R;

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

    public static RefreshListBinding2 inflate(LayoutInflater inflater) {
        // With no parent, the caller must attach the root, for example as activity content.
        View rootView = inflater.inflate(R.layout.refresh_list_2, null, false);
        // id holds the current lookup for the error message. emptyImage is read from the
        // avatar_image id.
        int id = R.id.avatar_image;
        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image);
        if (emptyImage != null) {
            id = R.id.items_list_2;
            // itemsList is read from items_list_2.
            RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.items_list_2);
            if (itemsList != null) {
                id = R.id.refresh_layout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                if (refreshLayout != null) {
                    // Required in the layout but not kept as a field
                    id = R.id.view_486;
                    // view_486 is only tested for presence, and the LinearLayout found is not
                    // kept.
                    if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_486) != null) {
                        id = R.id.status_text_3;
                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_text_3);
                        if (statusText != null) {
                            // Reached only after all five checks pass. The root must be a
                            // LinearLayout, or the cast throws.
                            return new RefreshListBinding2((LinearLayout) rootView, emptyImage, itemsList,
                                    refreshLayout, statusText);
                        }
                    }
                }
            }
        }
        // For example, if refresh_layout is absent, id was set to it just before the failed check,
        // so the message names refresh_layout.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
