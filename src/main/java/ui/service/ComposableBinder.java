package ui.service;

import D0.x1_2;
import m9.E_2;
import app.news.ui.TestDriveScreenKt;
import app.news.ui.TestDriveState;

/**
 * Calls one of two composables with captured arguments. The constructor that ran fixes kind: 0 for
 * the service list, 1 for test drive.
 */
public final class ComposableBinder implements z9.p_2 {
    public final int kind;
    public final Object uiState;
    public final z9.a_2 content;
    public final z9.l_2 onEvent;
    public final z9.a_2 fallback;
    public final int changed;

    public ComposableBinder(ServiceTypeListUiState uiState, z9.a_2 content, z9.l_2 onEvent, z9.a_2 fallback, int changed) {
        this.kind = 0;
        this.uiState = uiState;
        this.content = content;
        this.onEvent = onEvent;
        this.fallback = fallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                D0.l_2 composer = (D0.l_2) obj;
                ((Integer) obj2).intValue();
                // The captured changed flags are passed on with bit 0 set.
                int updateChangedFlags = x1_2.c(this.changed | 1);
                ServiceTypeScreenKt.ServiceTypeListContent((ServiceTypeListUiState) this.uiState, this.content, this.onEvent, this.fallback, composer, updateChangedFlags);
                return E_2.a;
            }
            default: {
                D0.l_2 composer2 = (D0.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = x1_2.c(this.changed | 1);
                // The argument order differs from case 0: fallback comes before onEvent here.
                TestDriveScreenKt.TestDriveContent((TestDriveState) this.uiState, this.content, this.fallback, this.onEvent, composer2, updateChangedFlags2);
                return E_2.a;
            }
        }
    }

    /**
     * Same fields as the other constructor, but fallback and onEvent swap places in the parameter
     * list.
     */
    public ComposableBinder(TestDriveState uiState, z9.a_2 content, z9.a_2 fallback, z9.l_2 onEvent, int changed) {
        this.kind = 1;
        this.uiState = uiState;
        this.content = content;
        this.fallback = fallback;
        this.onEvent = onEvent;
        this.changed = changed;
    }
}
