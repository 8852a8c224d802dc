/*
 * Packages a call to one of two composables so it can run later as a two-argument function that
 * takes a Composer and an Integer. The constructor that is used decides the mode. The first
 * constructor stores arguments for ServiceDateManagerKt.SelectableItem and the second stores
 * arguments for InventoryScreensKt.ManualCodeInput. The untyped target and extra fields hold
 * different types in each mode, and invoke casts them back, so each field must keep the type its
 * constructor gave it.
 */
package app.functions;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;


import app.inventory.InventoryScreensKt;


public final class DualModeFunction implements Function2 {
    public final Object target;

    public final boolean flag;

    public final Function0 callback;

    public final Object extra;

    public final int changedFlags;

    public final int mode;

    public DualModeFunction(ManagerList.Manager target, boolean flag, Function0 callback, Modifier extra, int changedFlags) {
        // Mode 0 needs a Manager target and a Modifier extra, because invoke casts them back to those
        // types.
        this.mode = 0;
        this.target = target;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 1 needs target to be a String and extra to be a Function1, because the default branch
     * of invoke casts them to those types.
     */
    public DualModeFunction(String target, Function1 extra, boolean flag, Function0 callback, int changedFlags) {
        this.mode = 1;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Only 0 and 1 are ever set by the constructors, so the default branch serves mode 1.
        switch (mode) {
            case 0: {
                // arg1 must be a Composer and arg2 must be an Integer; the Integer is unboxed only
                // to check its type, so a wrong type throws ClassCastException before the
                // composable is called.
                Composer $composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // The stored changedFlags get their lowest bit set and then pass through
                // updateChangedFlags; for example, a stored 4 becomes 5.
                int flags = changedFlags | 1;
                ServiceDateManagerKt.SelectableItem((ManagerList.Manager) target, flag, callback, (Modifier) extra, $composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = changedFlags | 1;
                // The same flag handling as mode 0 applies, with the captured String and Function1
                // passed first.
                InventoryScreensKt.ManualCodeInput((String) target, (Function1) extra, flag, callback, $composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
        }
    }
}
