/*
 * Turns an Intent into a bottom-navigation index and hands it, with a MutableIntState and five
 * callbacks, to BottomNavigation.navigateIfAllowed. A missing intent, a missing "navigate_item"
 * extra and any value outside 0..4 all end up as index 0.
 */
package app.ui3;

import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntentNavigationHandler implements Function1 {

    public final Function0 onAbout;

    public final Function0 onHome;

    public final Function0 onError;

    public final Function0 onBack;

    public final Function0 onProfileUpdate;

    public final androidx.compose.runtime.MutableIntState navController;

    public IntentNavigationHandler(
        Function0 onAbout,
        Function0 onHome,
        Function0 onError,
        Function0 onBack,
        Function0 onProfileUpdate,
        androidx.compose.runtime.MutableIntState navController) {
        this.onAbout = onAbout;
        this.onHome = onHome;
        this.onError = onError;
        this.onBack = onBack;
        this.onProfileUpdate = onProfileUpdate;
        this.navController = navController;
    }

    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        // A null intent gives null here, and getIntExtra returns its default 0 when the extra is
        // absent, so both cases lead to index 0.
        Integer intExtra = intent != null ?
            Integer.valueOf(intent.getIntExtra("navigate_item", 0))
            : null;

        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(0, 4);

        int index;
        // Indices outside the navigation range fall back to the first item
        if (intExtra != null) {
            int itemIndex = intExtra.intValue();
            // The upper bound is read from the range while the lower bound is the literal 0; for
            // example 3 stays 3, and 7 and -1 both become 0.
            boolean inRange = itemIndex >= 0 && itemIndex <= range.getLast();
            intExtra = Integer.valueOf(inRange ? itemIndex : 0);
        }

        // The null branch is taken only when the intent itself was null.
        index = intExtra != null ? intExtra.intValue() : 0;

        // The callbacks fill navigateIfAllowed's slots by position, in field order.
        BottomNavigation.navigateIfAllowed(index, this.navController, this.onAbout, this.onHome, this.onError, this.onBack, this.onProfileUpdate);

        return Unit.INSTANCE;
    }
}
