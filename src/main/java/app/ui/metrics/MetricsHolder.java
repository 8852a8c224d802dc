/*
 * Reads four values through the Context once, one boolean and three ints, plus the display
 * density, and keeps them in final fields so later reads never go back to the Context. All five
 * are computed into locals before any field is assigned.
 */
package app.ui.metrics;

import D0.c_2;

import X5.b_2;

import android.content.Context;

public final class MetricsHolder {
    /**
     * Math.round of 5.1000000000000005 gives 5, so this constant is always 5.
     */
    public static final int ROUNDED_VALUE = (int) Math.round(5.1000000000000005);

    public final boolean hasFlag;
    public final int topPadding;
    public final int startPadding;
    public final int endPadding;
    public final float density;

    public MetricsHolder(Context context) {
        boolean hasFlag = b_2.b(context, 2130969045, false);
        int topPadding = c_2.z(context, 2130969044, 0);
        int startPadding = c_2.z(context, 2130969043, 0);
        int endPadding = c_2.z(context, 2130968875, 0);
        // Display density is the scale factor from dp to physical pixels, e.g. 2.0 means one dp
        // spans two pixels.
        float density = context.getResources().getDisplayMetrics().density;

        this.hasFlag = hasFlag;
        this.topPadding = topPadding;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.density = density;
    }
}
