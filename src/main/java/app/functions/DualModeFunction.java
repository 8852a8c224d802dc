package app.functions;

import D0.x1_2;

import app.inventory.InventoryScreensKt;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One class serves two calls. The constructor used fixes mode, and mode decides which call invoke
 * makes and how target and extra are cast back.
 */
public final class DualModeFunction implements kotlin.jvm.functions.Function2 {
    public final Object target;

    public final boolean flag;

    public final kotlin.jvm.functions.Function0 callback;

    public final Object extra;

    public final int changedFlags;

    public final int mode;

    public DualModeFunction(ManagerList.Manager target, boolean flag, kotlin.jvm.functions.Function0 callback, androidx.compose.ui.Modifier extra, int changedFlags) {
        // Mode 0 needs a Manager target and an e_2 extra, because invoke casts them back to those
        // types.
        this.mode = 0;
        this.target = target;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    public DualModeFunction(String target, kotlin.jvm.functions.Function1 extra, boolean flag, kotlin.jvm.functions.Function0 callback, int changedFlags) {
        this.mode = 1;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (mode) {
            case 0: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();
                // Both branches force bit 0 on, so a changedFlags of 6 becomes 7.
                int flags = changedFlags | 1;
                ServiceDateManagerKt.SelectableItem((ManagerList.Manager) target, flag, callback, (androidx.compose.ui.Modifier) extra, $composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = changedFlags | 1;
                InventoryScreensKt.ManualCodeInput((String) target, (kotlin.jvm.functions.Function1) extra, flag, callback, $composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
        }
    }
}
