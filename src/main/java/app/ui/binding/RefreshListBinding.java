/*
 * Inflates the refresh_list layout and keeps references to its ConstraintLayout root and five
 * children: an image, two texts, a RecyclerView and a SwipeRefreshLayout. inflate checks six ids
 * in a fixed nested order and throws on the first one that is absent; the constructor only stores
 * references, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.zennetix.R;

public final class RefreshListBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView textSecond;

    public RefreshListBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
            @NonNull TextView textFirst, @NonNull RecyclerView listView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textSecond) {
        this.root = root;
        this.imageView = imageView;
        this.textFirst = textFirst;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Uses the same nested scheme as the other bindings: id is set before each lookup. If
     * list_view is absent, for example, image_view and text_first pass, the third lookup returns
     * null, and the message names list_view's resource.
     */
    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.refresh_list, null, false);
        int id;
        id = R.id.image_view;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view);
        if (imageView != null) {
            id = R.id.text_first;
            TextView textFirst = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_first);
            if (textFirst != null) {
                id = R.id.list_view;
                RecyclerView listView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.list_view);
                if (listView != null) {
                    id = R.id.refreshLayout;
                    // This id is camel case, refreshLayout, unlike the snake-case ids around it,
                    // and the layout must use exactly that name.
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.refreshLayout);
                    if (refreshLayout != null) {
                        // text_group must be present but is not stored; removing it from the
                        // layout makes inflate throw even though no field refers to it.
                        id = R.id.text_group;
                        LinearLayout textGroup = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_group);
                        if (textGroup != null) {
                            id = R.id.text_second;
                            TextView textSecond = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_second);
                            if (textSecond != null) {
                                // The root cast needs refresh_list's top element to be a
                                // ConstraintLayout.
                                return new RefreshListBinding((ConstraintLayout) view, imageView,
                                        textFirst, listView, refreshLayout, textSecond);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup has returned null; id still holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
