/*
 * Inflates the search_list layout and holds its LinearLayout root with nine children: three
 * images, three texts, a RecyclerView, an appcompat SearchView and a SwipeRefreshLayout. inflate
 * checks ten ids in a fixed nested order and keeps nine of them; when one is absent, it throws a
 * NullPointerException naming it. A binding therefore exists only for a layout that has every
 * required view. The constructor just stores references, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.zennetix.R;

public final class SearchListBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * From image_view.
     */
    @NonNull
    public final ImageView imageFirst;

    /**
     * From title_text.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final RecyclerView listView;

    /**
     * From reset_view.
     */
    @NonNull
    public final ImageView imageSecond;

    /**
     * This is the androidx.appcompat SearchView; if the layout declared the platform
     * android.widget.SearchView under search_view, the cast in inflate would throw
     * ClassCastException.
     */
    @NonNull
    public final SearchView searchView;

    /**
     * From image_third.
     */
    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * From text_second.
     */
    @NonNull
    public final TextView textSecond;

    /**
     * From text_third.
     */
    @NonNull
    public final TextView textThird;

    /**
     * Stores the references only. With three ImageView and three TextView parameters, same-typed
     * arguments swapped in a call still compile, so callers must keep this order.
     */
    public SearchListBinding(@NonNull LinearLayout root, @NonNull ImageView imageFirst,
            @NonNull TextView textFirst, @NonNull RecyclerView listView,
            @NonNull ImageView imageSecond, @NonNull SearchView searchView,
            @NonNull ImageView imageThird, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.textFirst = textFirst;
        this.listView = listView;
        this.imageSecond = imageSecond;
        this.searchView = searchView;
        this.imageThird = imageThird;
        this.refreshLayout = refreshLayout;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * If reset_view is absent, for example, the first three lookups succeed and id then becomes
     * R.id.reset_view. Its lookup returns null, every later check is skipped, and the exception
     * names reset_view.
     */
    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.search_list, null, false);
        // Records the id being sought so the final throw can name the view that was absent.
        int id;
        id = R.id.image_view;
        // findChildViewById looks only below the root, not at the root itself, and returns null
        // for an unknown id.
        ImageView imageFirst = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view);
        if (imageFirst != null) {
            id = R.id.title_text;
            TextView textFirst = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_text);
            if (textFirst != null) {
                id = R.id.list_view;
                RecyclerView listView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.list_view);
                if (listView != null) {
                    id = R.id.reset_view;
                    ImageView imageSecond = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.reset_view);
                    if (imageSecond != null) {
                        id = R.id.search_view;
                        SearchView searchView = (SearchView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.search_view);
                        if (searchView != null) {
                            id = R.id.image_third;
                            ImageView imageThird = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_third);
                            if (imageThird != null) {
                                id = R.id.refreshLayout;
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.refreshLayout);
                                if (refreshLayout != null) {
                                    // text_group must exist in the layout, but the reference is
                                    // not kept.
                                    id = R.id.text_group;
                                    LinearLayout textGroup = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_group);
                                    if (textGroup != null) {
                                        id = R.id.text_second;
                                        TextView textSecond = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_second);
                                        if (textSecond != null) {
                                            id = R.id.text_third;
                                            TextView textThird = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_third);
                                            if (textThird != null) {
                                                // Reached only after all ten lookups succeed; the
                                                // root cast needs search_list's top element to be a
                                                // LinearLayout.
                                                return new SearchListBinding((LinearLayout) view, imageFirst,
                                                        textFirst, listView, imageSecond, searchView, imageThird,
                                                        refreshLayout, textSecond, textThird);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup; getResourceName turns id into a readable name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
