/*
 * Scroll listener that reports the snapped item's position to a GravitySnapHelper's listener once
 * a scroll comes to rest. It reads and updates the helper's shared snapPending flag, which any
 * non-idle scroll state sets and the idle state clears after reporting.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final GravitySnapHelper owner;

    public RecyclerScrollListener(GravitySnapHelper gravitySnapHelper) {
        this.owner = gravitySnapHelper;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        GravitySnapHelper gravitySnapHelper = this.owner;
        // Throws NullPointerException at once if the helper is null.
        gravitySnapHelper.getClass();
        boolean z = true;
        // State 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (newState == 0) {
            GravitySnapHelper.SnapPositionListener snapPositionListener = gravitySnapHelper.snapListener;
            // Reports only when a scroll came before this idle state; an idle callback with no
            // prior movement finds snapPending false and does nothing.
            if (snapPositionListener != null && gravitySnapHelper.snapPending) {
                int i = gravitySnapHelper.snapPosition;
                // A stored snapPosition wins; -1 means none, so the position is worked out from
                // the view currently chosen as the snap view.
                if (i != -1) {
                    snapPositionListener.onSnapPositionChanged(i);
                } else {
                    RecyclerView recyclerView2 = gravitySnapHelper.recyclerView;
                    // Throws if the helper is not attached to a RecyclerView.
                    Intrinsics.checkNotNull(recyclerView2);
                    RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
                    if (layoutManager != null) {
                        View viewSnapView = gravitySnapHelper.findSnapViewInternal(layoutManager, false);
                        if (viewSnapView != null) {
                            RecyclerView recyclerView3 = gravitySnapHelper.recyclerView;
                            Intrinsics.checkNotNull(recyclerView3);
                            // adapter position of the snapped child, -1 when unknown
                            RecyclerView.ViewHolder viewHolderChildViewHolder = RecyclerView.getChildViewHolderInt(viewSnapView);
                            int adapterPosition = -1;
                            if (viewHolderChildViewHolder != null) {
                                RecyclerView recyclerView4 = viewHolderChildViewHolder.mOwnerRecyclerView;
                                if (recyclerView4 != null) {
                                    adapterPosition = recyclerView4.getAdapterPositionInRecyclerView(viewHolderChildViewHolder);
                                }
                            }
                            // A snap view without a known adapter position reports nothing.
                            if (adapterPosition != -1) {
                                snapPositionListener.onSnapPositionChanged(adapterPosition);
                            }
                        }
                    }
                }
            }
        }
        if (newState == 0) {
            z = false;
        }
        // For example, dragging (state 1) then settling (state 2) leaves the flag true, and the
        // final idle reports once and sets it false.
        gravitySnapHelper.snapPending = z;
    }
}
