/*
 * Base Android ViewModel that gives subclasses three collaborators fixed at construction, a
 * MetricFacade, an SPayDataStore and an EventDispatcher. It also defines a closed set of singleton
 * ViewAction values for user input.
 */
package spay.sdk.internal;

import androidx.lifecycle.ViewModel;

public abstract class BaseSPayViewModel2 extends ViewModel {
    public final MetricFacade metricFacade;
    public final SPayDataStore sPayDataContract;
    public final EventDispatcher sPaySdkReducer;

    /**
     * Each ViewAction subtype exposes one INSTANCE and does not override equals, so actions
     * compare by identity: a separately constructed Back would not match Back.INSTANCE in
     * handleAction.
     */
    public abstract static class ViewAction {

        public static final class Back extends ViewAction {
            public static final Back INSTANCE = new Back();
        }

        public static final class Cancel extends ViewAction {
            public static final Cancel INSTANCE = new Cancel();
        }

        public static final class Confirm extends ViewAction {
            public static final Confirm INSTANCE = new Confirm();
        }

        public static final class Dismiss extends ViewAction {
            public static final Dismiss INSTANCE = new Dismiss();
        }

        public static final class Refresh extends ViewAction {
            public static final Refresh INSTANCE = new Refresh();
        }

        public static final class Retry extends ViewAction {
            public static final Retry INSTANCE = new Retry();
        }
    }

    public BaseSPayViewModel2(MetricFacade metricFacade, SPayDataStore sPayDataStore, EventDispatcher eventDispatcher) {
        A9.o_2.g(metricFacade, "metricFacade");
        A9.o_2.g(sPayDataStore, "sPayDataContract");
        A9.o_2.g(eventDispatcher, "sPaySdkReducer");
        this.metricFacade = metricFacade;
        this.sPayDataContract = sPayDataStore;
        this.sPaySdkReducer = eventDispatcher;
    }

    /**
     * The base version compares the action against the six singletons in turn and returns without
     * changing state or calling any collaborator. A null action throws NullPointerException on the
     * first equals call.
     */
    public void handleAction(ViewAction viewAction) {
        if (!viewAction.equals(ViewAction.Back.INSTANCE) && !viewAction.equals(ViewAction.Cancel.INSTANCE)
                && !viewAction.equals(ViewAction.Confirm.INSTANCE) && !viewAction.equals(ViewAction.Dismiss.INSTANCE)
                && !viewAction.equals(ViewAction.Refresh.INSTANCE)) {
            viewAction.equals(ViewAction.Retry.INSTANCE);
        }
    }
}
