/*
 * A ViewBinding for the bonus history screen whose constructor stores nine views in public final
 * fields once, with no checks of its own. The fragment reads the fields directly, and getRoot
 * hands back the LinearLayout root as the screen's top view.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds the views of its layout that the code uses; the fragment checks each one when it inflates the layout. */
public final class FragmentBonusHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView activeBonus;

    @NonNull
    public final LinearLayoutCompat actionButton;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final TextView passiveBonus;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so this field
     * shows or hides the passive bonus block as one.
     */
    @NonNull
    public final Group passiveGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are positional and three of them are TextViews, so swapping activeBonus,
     * filterText or passiveBonus at the call site still compiles but wires the wrong view.
     */
    public FragmentBonusHistoryBinding(@NonNull LinearLayout root, @NonNull TextView activeBonus, @NonNull LinearLayoutCompat actionButton, @NonNull ImageView headerIcon, @NonNull TextView filterText, @NonNull TextView passiveBonus, @NonNull Group passiveGroup, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.activeBonus = activeBonus;
        this.actionButton = actionButton;
        this.headerIcon = headerIcon;
        this.filterText = filterText;
        this.passiveBonus = passiveBonus;
        this.passiveGroup = passiveGroup;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
