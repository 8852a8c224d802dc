/*
 * Snaps a RecyclerView so one child lines up with an edge or the centre after a scroll or fling. a
 * attaches it, registering scrollListener and reading the locale's layout direction. e picks the
 * target child through findSnapViewInternal and findSnapViewFor and records its position in
 * snapPosition. b turns that child into x and y distances, which the smooth scroller from d also
 * uses. c caps fling distance. Orientation helpers are cached in horizontalHelper and
 * verticalHelper and rebuilt whenever the layout manager changes.
 */
package spay.sdk.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

public final class GravitySnapHelper extends androidx.recyclerview.widget.u_2 {
    /**
     * Time scale for smooth scrolling; d's scroller divides it by the display's densityDpi.
     */
    public final float millisPerInch;
    public final RecyclerScrollListener scrollListener;
    public final SnapPositionListener snapListener;
    public androidx.recyclerview.widget.y_2 verticalHelper;
    public androidx.recyclerview.widget.x_2 horizontalHelper;
    public RecyclerView recyclerView;
    public boolean snapPending;
    /**
     * Position of the child last chosen by findSnapViewInternal, or -1 when none was found or its
     * position could not be read.
     */
    public int snapPosition;
    public final float distanceFraction;
    public final int gravity;
    public final int maxFlingDistance;
    /**
     * Set in a only when gravity is 8388611 or 8388613, from the default locale at attach time;
     * otherwise it stays false.
     */
    public boolean isRtl;

    public interface SnapPositionListener {
        void onSnapPositionChanged(int position);
    }

    public GravitySnapHelper(SnapPositionListener snapListener) {
        // The constructor fixes gravity at 8388611 and sets both fling limits to -1, the value c
        // treats as unset.
        float f = 100.0f;
        this.millisPerInch = f;
        this.maxFlingDistance = -1;
        this.distanceFraction = -1.0f;
        this.scrollListener = new RecyclerScrollListener(this);
        this.gravity = 8388611;
        this.snapListener = snapListener;
    }

    @Override
    public void a(RecyclerView recyclerView) throws IllegalStateException {
        // Removes scrollListener from the previously attached RecyclerView first, so the old view
        // does not keep feeding it after re-attaching.
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            ArrayList scrollListeners = recyclerView2.u0;
            if (scrollListeners != null) {
                scrollListeners.remove(this.scrollListener);
            }
        }
        recyclerView.setOnFlingListener(null);
        int gravity = this.gravity;
        if (gravity == 8388611 || gravity == 8388613) {
            // A result of 1 means right-to-left, which swaps the edges that 8388611 and 8388613
            // measure in b and findSnapViewFor.
            this.isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
        recyclerView.h(this.scrollListener);
        // Stored before the base attach, so c and d, which return early while recyclerView is
        // null, see the new view.
        this.recyclerView = recyclerView;
        super.a(recyclerView);
    }

    /**
     * Returns {dx, dy} that move targetView onto the snap line. For any gravity but 17, a manager
     * that is not a LinearLayoutManager gets {0, 0}, and an axis the manager cannot scroll stays
     * 0.
     */
    @Override
    public int[] b(RecyclerView.m_2 layoutManager, View targetView) {
        A9.o_2.g(targetView, "targetView");
        int gravity = this.gravity;
        if (gravity != 17) {
            int[] distances = new int[2];
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return distances;
            }
            if (layoutManager.d()) {
                // Start-edge case for the current direction. The start offset is used as is unless
                // it reaches half of C(), when C() is subtracted: with C() = 1080, start 700 gives
                // -380, while start 300 stays 300.
                if ((this.isRtl && gravity == 8388613) || (!this.isRtl && gravity == 8388611)) {
                    androidx.recyclerview.widget.z_2 current = this.horizontalHelper;
                    // Rebuilt only when missing or when its a field refers to a different layout
                    // manager, so repeated calls reuse the same helper.
                    if (current == null || current.a != layoutManager) {
                        this.horizontalHelper = new androidx.recyclerview.widget.x_2(layoutManager);
                    }
                    androidx.recyclerview.widget.x_2 helper = this.horizontalHelper;
                    A9.o_2.d(helper);
                    int start = helper.e(targetView);
                    RecyclerView.m_2 helperLayoutManager = helper.a;
                    if (start >= helperLayoutManager.C() / 2) {
                        start -= helperLayoutManager.C();
                    }
                    distances[0] = start;
                } else {
                    androidx.recyclerview.widget.z_2 current = this.horizontalHelper;
                    if (current == null || current.a != layoutManager) {
                        this.horizontalHelper = new androidx.recyclerview.widget.x_2(layoutManager);
                    }
                    androidx.recyclerview.widget.x_2 helper = this.horizontalHelper;
                    A9.o_2.d(helper);
                    int end = helper.b(targetView);
                    int width = helper.a.n;
                    // End-edge case. With n = 1080 and g() = 1000 the threshold is 1080 - 40 =
                    // 1040, so end 1050 gives 1050 - 1080 = -30 and end 900 gives 900 - 1000 =
                    // -100.
                    distances[0] = end >= width - ((width - helper.g()) / 2) ? helper.b(targetView) - helper.a.n : end - helper.g();
                }
            } else if (layoutManager.e()) {
                // The vertical axis mirrors the horizontal one without the right-to-left check: 48
                // uses the start rule with E(), and any other gravity uses the end rule with o.
                if (gravity == 48) {
                    androidx.recyclerview.widget.z_2 current = this.verticalHelper;
                    if (current == null || current.a != layoutManager) {
                        this.verticalHelper = new androidx.recyclerview.widget.y_2(layoutManager);
                    }
                    androidx.recyclerview.widget.y_2 helper = this.verticalHelper;
                    A9.o_2.d(helper);
                    int start = helper.e(targetView);
                    RecyclerView.m_2 helperLayoutManager = helper.a;
                    if (start >= helperLayoutManager.E() / 2) {
                        start -= helperLayoutManager.E();
                    }
                    distances[1] = start;
                } else {
                    androidx.recyclerview.widget.z_2 current = this.verticalHelper;
                    if (current == null || current.a != layoutManager) {
                        this.verticalHelper = new androidx.recyclerview.widget.y_2(layoutManager);
                    }
                    androidx.recyclerview.widget.y_2 helper = this.verticalHelper;
                    A9.o_2.d(helper);
                    int end = helper.b(targetView);
                    int height = helper.a.o;
                    distances[1] = end >= height - ((height - helper.g()) / 2) ? helper.b(targetView) - helper.a.o : end - helper.g();
                }
            }
            return distances;
        }
        // Center gravity uses the inherited helpers and snaps to the middle of the padded area
        int[] centerDistances = new int[2];
        if (layoutManager.d()) {
            // Uses the inherited fields e and d instead of horizontalHelper and verticalHelper, so
            // these helpers are cached apart from the ones findSnapViewInternal uses.
            androidx.recyclerview.widget.z_2 current = this.e;
            if (current == null || current.a != layoutManager) {
                this.e = new androidx.recyclerview.widget.x_2(layoutManager);
            }
            androidx.recyclerview.widget.z_2 helper = this.e;
            // Example: e = 100 and c = 200 give a child centre of 200; with k = 0 and l = 1080 the
            // distance is 200 - 540 = -340.
            int childCenter = helper.e(targetView) + (helper.c(targetView) / 2);
            int start = helper.k();
            centerDistances[0] = childCenter - ((helper.l() / 2) + start);
        } else {
            centerDistances[0] = 0;
        }
        if (layoutManager.e()) {
            androidx.recyclerview.widget.z_2 current = this.d;
            if (current == null || current.a != layoutManager) {
                this.d = new androidx.recyclerview.widget.y_2(layoutManager);
            }
            androidx.recyclerview.widget.z_2 helper = this.d;
            int childCenter = helper.e(targetView) + (helper.c(targetView) / 2);
            int start = helper.k();
            centerDistances[1] = childCenter - ((helper.l() / 2) + start);
        } else {
            centerDistances[1] = 0;
        }
        return centerDistances;
    }

    /**
     * Computes fling end offsets. The base result is used when no view is attached, when neither
     * helper has been built yet, or when both limits are -1.
     */
    @Override
    public int[] c(int velocityX, int velocityY) {
        if (this.recyclerView == null || (this.verticalHelper == null && this.horizontalHelper == null)) {
            return super.c(velocityX, velocityY);
        }
        androidx.recyclerview.widget.y_2 vertical = this.verticalHelper;
        // Scales by height when a vertical helper exists, otherwise by width when only a
        // horizontal one does.
        int size = vertical != null ? this.recyclerView.getHeight() : 0;
        if (vertical == null && this.horizontalHelper != null) {
            size = this.recyclerView.getWidth();
        }
        int maxFling = this.maxFlingDistance;
        if (maxFling == -1 && this.distanceFraction == -1.0f) {
            return super.c(velocityX, velocityY);
        }
        float fraction = this.distanceFraction;
        // distanceFraction takes precedence over maxFlingDistance; height 1000 with fraction 0.5
        // gives a limit of 500.
        int limit = fraction != -1.0f ? (int) (size * fraction) : maxFling != -1 ? maxFling : Integer.MAX_VALUE;
        View view = this.recyclerView;
        A9.o_2.d(view);
        Context context = view.getContext();
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        Scroller scroller = new Scroller(context, decelerateInterpolator);
        int negativeLimit = -limit;
        // Flinging from (0, 0) clamps both final coordinates to [-limit, limit], so with limit 500
        // a fling that would end at 1800 reports 500.
        scroller.fling(0, 0, velocityX, velocityY, negativeLimit, limit, negativeLimit, limit);
        return new int[]{scroller.getFinalX(), scroller.getFinalY()};
    }

    /**
     * Returns null unless the layout manager implements RecyclerView.y_2.b_2 and a RecyclerView is
     * attached; otherwise returns a new scroller timed by millisPerInch and aimed by b.
     */
    @Override
    public RecyclerView.y_2 d(final RecyclerView.m_2 layoutManager) {
        if (!(layoutManager instanceof RecyclerView.y_2.b_2) || this.recyclerView == null) {
            return null;
        }
        View view = this.recyclerView;
        return new androidx.recyclerview.widget.t_2(view.getContext()) {

            @Override
            public final float g(DisplayMetrics displayMetrics) {
                A9.o_2.g(displayMetrics, "displayMetrics");
                // At 420 dpi this gives 100 / 420, about 0.238, so denser screens get a smaller
                // value.
                return GravitySnapHelper.this.millisPerInch / displayMetrics.densityDpi;
            }

            @Override
            public final void c(View targetView, RecyclerView.z_2 state, RecyclerView.y_2.a_2 action) {
                A9.o_2.g(targetView, "targetView");
                A9.o_2.g(state, "state");
                GravitySnapHelper snapHelper = GravitySnapHelper.this;
                RecyclerView attached = snapHelper.recyclerView;
                // Reads the helper's recyclerView at callback time, not when the scroller was
                // built, and does nothing if it or its layout manager is gone.
                if (attached == null) {
                    return;
                }
                if (attached.getLayoutManager() == null) {
                    return;
                }
                RecyclerView attached2 = snapHelper.recyclerView;
                A9.o_2.d(attached2);
                RecyclerView.m_2 layoutManager2 = attached2.getLayoutManager();
                A9.o_2.d(layoutManager2);
                // Distances are recomputed for the current layout manager, not the one passed to
                // d.
                int[] distances = snapHelper.b(layoutManager2, targetView);
                int dx = distances[0];
                int dy = distances[1];
                // Deceleration time derived from the linear scroll time
                int time = (int) Math.ceil(h(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                // The action is filled only when time is positive; otherwise it is left unchanged.
                if (time > 0) {
                    DecelerateInterpolator interpolator = this.j;
                    // Stores dx, dy, time and this scroller's interpolator j, and sets the f flag
                    // with them.
                    action.a = dx;
                    action.b = dy;
                    action.c = time;
                    action.e = interpolator;
                    action.f = true;
                }
            }
        };
    }

    /**
     * The base lookup always applies the first-and-last check.
     */
    @Override
    public View e(RecyclerView.m_2 layoutManager) {
        return findSnapViewInternal(layoutManager, true);
    }

    /**
     * Returns the child whose tracked edge or centre is nearest the snap line. Returns null when
     * v() is 0 or the manager is not a LinearLayoutManager, or, with firstAndLastCheck, when the
     * list already shows the item at the edge being checked.
     */
    public final View findSnapViewFor(RecyclerView.m_2 layoutManager, androidx.recyclerview.widget.z_2 helper, int gravity, boolean firstAndLastCheck) {
        if (layoutManager.v() == 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        if (firstAndLastCheck) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            boolean reversed = linearLayoutManager.t;
            int snapGravity = this.gravity;
            // For 8388611 or 48 unreversed and 8388613 or 80 reversed, snapping stops at the last
            // item: with z() = 10, a last found view at position 9 returns null.
            if ((!reversed && snapGravity == 8388611) || ((reversed && snapGravity == 8388613) || ((!reversed && snapGravity == 48) || (reversed && snapGravity == 80)))) {
                View lastView = linearLayoutManager.O0(linearLayoutManager.v() - 1, -1, true, false);
                int lastPosition = lastView != null ? RecyclerView.m_2.F(lastView) : -1;
                if (lastPosition == linearLayoutManager.z() - 1) {
                    return null;
                }
            } else if (snapGravity == 17) {
                View firstView = linearLayoutManager.O0(0, linearLayoutManager.v(), true, false);
                if ((firstView != null ? RecyclerView.m_2.F(firstView) : -1) == 0) {
                    return null;
                }
                View lastView = linearLayoutManager.O0(linearLayoutManager.v() - 1, -1, true, false);
                int lastPosition = lastView != null ? RecyclerView.m_2.F(lastView) : -1;
                if (lastPosition == linearLayoutManager.z() - 1) {
                    return null;
                }
            } else {
                // Every other gravity skips snapping when the first found view is at position 0.
                View firstView = linearLayoutManager.O0(0, linearLayoutManager.v(), true, false);
                int firstPosition = firstView != null ? RecyclerView.m_2.F(firstView) : -1;
                if (firstPosition == 0) {
                    return null;
                }
            }
        }
        RecyclerView attached = layoutManager.b;
        // Centre line is f()/2 without an attached view or when its h flag is false, otherwise k()
        // + l()/2; the / 1 leaves the value unchanged.
        int center = (attached == null || !attached.h) ? helper.f() / 2 : helper.k() + ((helper.l() / 2) / 1);
        // Only 8388611 and 8388613 select an edge; any other value passed in, including 17,
        // measures child centres.
        boolean snapToStart = (gravity == 8388611 && !this.isRtl) || (gravity == 8388613 && this.isRtl);
        boolean snapToEnd = (gravity == 8388611 && this.isRtl) || (gravity == 8388613 && !this.isRtl);
        View snapView = null;
        int minDistance = Integer.MAX_VALUE;
        int childCount = ((LinearLayoutManager) layoutManager).v();
        for (int index = 0; index < childCount; index++) {
            View child = layoutManager.u(index);
            // Example with snapToStart: e values 30, -10 and 200 give distances 30, 10 and 200, so
            // the second child wins; the strict < keeps the earlier child on a tie.
            int distance = snapToStart ? Math.abs(helper.e(child)) : snapToEnd ? Math.abs(helper.b(child) - helper.f()) : Math.abs(helper.e(child) + (helper.c(child) / 2) - center);
            if (distance < minDistance) {
                minDistance = distance;
                snapView = child;
            }
        }
        return snapView;
    }

    /**
     * Maps gravity to a helper and edge code: 48 and 8388611 pass 8388611, 80 and 8388613 pass
     * 8388613, and 17 passes 17 on the axis d() selects. Any other gravity finds no view.
     */
    public final View findSnapViewInternal(RecyclerView.m_2 layoutManager, boolean firstAndLastCheck) {
        View snapView;
        int gravity = this.gravity;
        if (gravity != 17) {
            if (gravity != 48) {
                if (gravity != 80) {
                    if (gravity != 8388611) {
                        if (gravity != 8388613) {
                            snapView = null;
                        } else {
                            androidx.recyclerview.widget.z_2 current = this.horizontalHelper;
                            if (current == null || current.a != layoutManager) {
                                this.horizontalHelper = new androidx.recyclerview.widget.x_2(layoutManager);
                            }
                            androidx.recyclerview.widget.x_2 helper = this.horizontalHelper;
                            A9.o_2.d(helper);
                            snapView = findSnapViewFor(layoutManager, helper, 8388613, firstAndLastCheck);
                        }
                    } else {
                        androidx.recyclerview.widget.z_2 current = this.horizontalHelper;
                        if (current == null || current.a != layoutManager) {
                            this.horizontalHelper = new androidx.recyclerview.widget.x_2(layoutManager);
                        }
                        androidx.recyclerview.widget.x_2 helper = this.horizontalHelper;
                        A9.o_2.d(helper);
                        snapView = findSnapViewFor(layoutManager, helper, 8388611, firstAndLastCheck);
                    }
                } else {
                    androidx.recyclerview.widget.z_2 current = this.verticalHelper;
                    if (current == null || current.a != layoutManager) {
                        this.verticalHelper = new androidx.recyclerview.widget.y_2(layoutManager);
                    }
                    androidx.recyclerview.widget.y_2 helper = this.verticalHelper;
                    A9.o_2.d(helper);
                    // isRtl stays false for 48 and 80, so 80 measures the end edge and 48 the
                    // start edge.
                    snapView = findSnapViewFor(layoutManager, helper, 8388613, firstAndLastCheck);
                }
            } else {
                androidx.recyclerview.widget.z_2 current = this.verticalHelper;
                if (current == null || current.a != layoutManager) {
                    this.verticalHelper = new androidx.recyclerview.widget.y_2(layoutManager);
                }
                androidx.recyclerview.widget.y_2 helper = this.verticalHelper;
                A9.o_2.d(helper);
                snapView = findSnapViewFor(layoutManager, helper, 8388611, firstAndLastCheck);
            }
        } else if (layoutManager.d()) {
            androidx.recyclerview.widget.z_2 current = this.horizontalHelper;
            if (current == null || current.a != layoutManager) {
                this.horizontalHelper = new androidx.recyclerview.widget.x_2(layoutManager);
            }
            androidx.recyclerview.widget.x_2 helper = this.horizontalHelper;
            A9.o_2.d(helper);
            snapView = findSnapViewFor(layoutManager, helper, 17, firstAndLastCheck);
        } else {
            androidx.recyclerview.widget.z_2 current = this.verticalHelper;
            if (current == null || current.a != layoutManager) {
                this.verticalHelper = new androidx.recyclerview.widget.y_2(layoutManager);
            }
            androidx.recyclerview.widget.y_2 helper = this.verticalHelper;
            A9.o_2.d(helper);
            snapView = findSnapViewFor(layoutManager, helper, 17, firstAndLastCheck);
        }
        // Reset before each lookup, so a lookup that finds nothing leaves -1 instead of an old
        // position.
        this.snapPosition = -1;
        if (snapView != null) {
            RecyclerView recyclerView = this.recyclerView;
            A9.o_2.d(recyclerView);
            RecyclerView.D_2 viewHolder = RecyclerView.K(snapView);
            int position = -1;
            // Position stays -1 when the view has no holder or the holder has no owning
            // RecyclerView.
            if (viewHolder != null) {
                RecyclerView owner = viewHolder.r;
                if (owner != null) {
                    position = owner.H(viewHolder);
                }
            }
            this.snapPosition = position;
        }
        return snapView;
    }
}
