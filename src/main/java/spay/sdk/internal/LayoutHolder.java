package spay.sdk.internal;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is the LinearLayoutCompat given at construction.
 */
public final class LayoutHolder implements ViewBinding {
    public final LinearLayoutCompat rootLayout;

    public LayoutHolder(LinearLayoutCompat root, RecyclerView otpRecycler) {
        this.rootLayout = root;
    }

    @Override
    public final View getRoot() {
        // Returns the same root on each call; no view is created here.
        return this.rootLayout;
    }
}
