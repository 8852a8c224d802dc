/*
 * A RecyclerView decoration that adds a fixed gap to the right of every item except the last.
 */
package spay.sdk.internal;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import A9.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The adapter position is looked up through the view holder's owning RecyclerView; with no
        // holder or no owner it stays -1. For example, with 5 items and spacing 8, positions 0 to
        // 3 get right=8 and position 4 gets 0. When the adapter is null, rect is left unchanged.
        int i;
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "s");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            RecyclerView.ViewHolder viewHolder = RecyclerView.getChildViewHolderInt(view);
            RecyclerView recyclerView2;
            if (viewHolder != null && (recyclerView2 = viewHolder.mOwnerRecyclerView) != null) {
                i = recyclerView2.getAdapterPositionInRecyclerView(viewHolder);
            } else {
                i = -1;
            }
            // No spacing after the last item or for unpositioned views
            rect.right = (i == -1 || i == adapter.getItemCount() - 1) ? 0 : this.spacing;
        }
    }
}
