/*
 * Builds the background outline of one day cell inside a draw-with-cache scope. An outline is made
 * only when the calendar has a selection and the shadow state's value is true. A day that is both
 * the selection's start and end gets arcs at all four corners, a day equal only to the start gets
 * arcs on its left side, and any other day gets a path with no arcs. The outline, or null when
 * none was built, is wrapped in a ScreenActionHandler and passed to cacheScope.n, whose result is
 * returned.
 */
package app.ui3;

import android.graphics.Path;
import android.graphics.RectF;
import employee.parking.ScreenActionHandler;

public final class RoundedTabDrawer implements z9.l_2 {
    public final CalendarModel tab;
    public final D0.q0_2 shadow;
    public final DayModel state;
    public final float radius;
    public final float inset;
    /**
     * radius is a horizontal offset used only in the single-day case. inset sets the corner size:
     * each arc lies in a square of side 2 * inset.
     */
    public RoundedTabDrawer(CalendarModel calendarModel, D0.q0_2 shadow, DayModel dayModel, float radius, float inset) {
        this.tab = calendarModel;
        this.shadow = shadow;
        this.state = dayModel;
        this.radius = radius;
        this.inset = inset;
    }

    @Override
    public final Object invoke(Object drawScope) {
        T0.e_2 cacheScope = (T0.e_2) drawScope;
        A9.o_2.g(cacheScope, "$this$drawWithCache");
        CalendarModel calendarModel = this.tab;
        W0.u_2 outline = null;
        // getValue() must yield a Boolean; a null selection skips path building entirely.
        if (calendarModel.selected != null && ((Boolean) this.shadow.getValue()).booleanValue()) {
            outline = W0.x_2.a();
            DayModel dayModel = this.state;
            CalendarModel.Selection selection = calendarModel.selected;
            // end is compared with equals on a boxed Long, so a null or non-Long end never counts
            // as a single day.
            boolean isSingleDay = dayModel.time == selection.start && Long.valueOf(dayModel.time).equals(selection.end);

            Path path = outline.a;
            float inset = this.inset;
            if (isSingleDay) {
                // Rounded on all four corners
                long size = cacheScope.a.j();
                int currentIndex = MonthPicker.currentIndex;
                float radius = this.radius;
                outline.b(radius, inset);
                float diameter = 2 * inset;
                float leftArcRight = radius + diameter;
                // The RectF kept in outline.b is created on first use and reused for every corner.
                // Each set must be followed by its arcTo before the next set, or the earlier
                // corner's bounds are lost.
                RectF topLeftRect = outline.b;
                if (topLeftRect == null) {
                    topLeftRect = new RectF();
                    outline.b = topLeftRect;
                }
                A9.o_2.d(topLeftRect);
                // With radius 4 and inset 8, diameter is 16 and this square spans x 4..20 and y
                // 0..16. The arc sweeps 90 degrees from 180, which is the upper-left quarter.
                topLeftRect.set(radius, 0.0f, leftArcRight, diameter);
                RectF topLeftArc = outline.b;
                A9.o_2.d(topLeftArc);
                // forceMoveTo is false, so Path joins the current point to the arc's start with a
                // line instead of starting a new contour.
                path.arcTo(topLeftArc, 180.0f, 90.0f, false);
                outline.d(V0.f_2.d(size) - diameter - radius, 0.0f);
                // For a width of 100 and the numbers above, the top-right square spans x 80..96,
                // and the arc from -90 degrees covers its upper-right quarter.
                float rightArcLeft = (V0.f_2.d(size) - diameter) - radius;
                float rightArcRight = V0.f_2.d(size) - radius;
                RectF topRightRect = outline.b;
                if (topRightRect == null) {
                    topRightRect = new RectF();
                    outline.b = topRightRect;
                }
                A9.o_2.d(topRightRect);
                topRightRect.set(rightArcLeft, 0.0f, rightArcRight, diameter);
                RectF topRightArc = outline.b;
                A9.o_2.d(topRightArc);
                path.arcTo(topRightArc, -90.0f, 90.0f, false);
                float rightEdge = V0.f_2.d(size) - radius;
                outline.d(rightEdge, V0.f_2.b(size) - (inset / 2.0f));
                // The bottom-right square sits on the bottom edge, from height - 16 to height in
                // the example, and its arc starts at 0 degrees.
                float bottomRightLeft = (V0.f_2.d(size) - diameter) - radius;
                float bottomRightTop = V0.f_2.b(size) - diameter;
                float bottomRightRight = V0.f_2.d(size) - radius;
                float bottomRightBottom = V0.f_2.b(size);
                if (outline.b == null) {
                    outline.b = new RectF();
                }
                RectF bottomRightRect = outline.b;
                A9.o_2.d(bottomRightRect);
                bottomRightRect.set(bottomRightLeft, bottomRightTop, bottomRightRight, bottomRightBottom);
                RectF bottomRightArc = outline.b;
                A9.o_2.d(bottomRightArc);
                path.arcTo(bottomRightArc, 0.0f, 90.0f, false);
                outline.d(inset, V0.f_2.b(size));
                float bottomLeftTop = V0.f_2.b(size) - diameter;
                float bottomLeftBottom = V0.f_2.b(size);
                if (outline.b == null) {
                    outline.b = new RectF();
                }
                RectF bottomLeftRect = outline.b;
                A9.o_2.d(bottomLeftRect);
                // The bottom-left square reuses the left x range, radius to radius + diameter, so
                // the shape mirrors the right side.
                bottomLeftRect.set(radius, bottomLeftTop, leftArcRight, bottomLeftBottom);
                RectF bottomLeftArc = outline.b;
                A9.o_2.d(bottomLeftArc);
                path.arcTo(bottomLeftArc, 90.0f, 90.0f, false);
                outline.close();
            } else {
                if (dayModel.time  == selection.start) {
                    // Rounded only on the left side
                    long size = cacheScope.a.j();
                    int currentIndex = MonthPicker.currentIndex;
                    // This case drops the radius offset: with inset 8 both arcs use x 0..16, and
                    // the right side runs straight to the full width.
                    float diameter = inset * 2.0f;
                    float leftArcRight = 0.0f + diameter;

                    outline.b(0.0f, inset);
                    RectF topLeftRect = outline.b;
                    if (topLeftRect == null) {
                        topLeftRect = new RectF();
                        outline.b = topLeftRect;
                    }
                    A9.o_2.d(topLeftRect);
                    topLeftRect.set(0.0f, 0.0f, leftArcRight, diameter);
                    RectF topLeftArc = outline.b;
                    A9.o_2.d(topLeftArc);
                    path.arcTo(topLeftArc, 180.0f, 90.0f, false);

                    outline.d(V0.f_2.d(size), 0.0f);
                    outline.d(V0.f_2.d(size), V0.f_2.b(size));
                    outline.d(inset, V0.f_2.b(size));

                    float bottomLeftTop = V0.f_2.b(size) - diameter;
                    float bottomLeftBottom = V0.f_2.b(size);
                    if (outline.b == null) {
                        outline.b = new RectF();
                    }
                    RectF bottomLeftRect = outline.b;
                    A9.o_2.d(bottomLeftRect);
                    bottomLeftRect.set(0.0f, bottomLeftTop, leftArcRight, bottomLeftBottom);
                    RectF bottomLeftArc = outline.b;
                    A9.o_2.d(bottomLeftArc);
                    path.arcTo(bottomLeftArc, 90.0f, 90.0f, false);
                    outline.close();
                } else {
                    // The size is read from cacheScope.a.j() again for each point.
                    outline.d(V0.f_2.d(cacheScope.a.j()), 0.0f);
                    outline.d(V0.f_2.d(cacheScope.a.j()), V0.f_2.b(cacheScope.a.j()));
                    outline.d(0.0f, V0.f_2.b(cacheScope.a.j()));
                    outline.close();
                }
            }
        }
        // outline is still null here when there is no selection or the shadow value is false.
        ScreenActionHandler proxySwipeOutAnimationActionHandler = new ScreenActionHandler(outline, 10);
        return cacheScope.n(new T0.d_2(0, proxySwipeOutAnimationActionHandler));
    }

}
