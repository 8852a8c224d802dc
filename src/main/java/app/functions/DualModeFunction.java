package app.functions;

import D0.x1_2;

import app.inventory.InventoryScreensKt;

import m9.E_2;

/**
 * One class serves two calls. The constructor used fixes mode, and mode decides which call invoke
 * makes and how target and extra are cast back.
 */
public final class DualModeFunction implements z9.p_2 {
    public final Object target;

    public final boolean flag;

    public final z9.a_2 callback;

    public final Object extra;

    public final int changedFlags;

    public final int mode;

    public DualModeFunction(ManagerList.Manager target, boolean flag, z9.a_2 callback, androidx.compose.ui.e_2 extra, int changedFlags) {
        // Mode 0 needs a Manager target and an e_2 extra, because invoke casts them back to those
        // types.
        this.mode = 0;
        this.target = target;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    public DualModeFunction(String target, z9.l_2 extra, boolean flag, z9.a_2 callback, int changedFlags) {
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
                D0.l_2 $composer = (D0.l_2) arg1;
                ((Integer) arg2).intValue();
                // Both branches force bit 0 on, so a changedFlags of 6 becomes 7.
                int flags = changedFlags | 1;
                ServiceDateManagerKt.SelectableItem((ManagerList.Manager) target, flag, callback, (androidx.compose.ui.e_2) extra, $composer, x1_2.c(flags));
                return E_2.a;
            }
            default: {
                D0.l_2 $composer = (D0.l_2) arg1;
                ((Integer) arg2).intValue();
                int flags = changedFlags | 1;
                InventoryScreensKt.ManualCodeInput((String) target, (z9.l_2) extra, flag, callback, $composer, x1_2.c(flags));
                return E_2.a;
            }
        }
    }
}
