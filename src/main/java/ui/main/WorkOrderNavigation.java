/*
 * Replaces the host's current tab on the FragmentTransaction given to invoke: kind 0 opens the
 * service list tagged WorkOrderList, and any other kind opens the anonymous message screen tagged
 * ManagerSendAnonMessage. Neither screen gets arguments. Each back-stack entry carries its tag as
 * its name, and the caller commits.
 */
package ui.main;

import androidx.fragment.app.FragmentTransaction;
import app.manager.review.AnonymousMessageFragment;
import app.navhost.FragmentHost;
import kotlin.Unit;
import ui.service2.ServiceListFragment;
import kotlin.jvm.functions.Function1;

public final class WorkOrderNavigation implements Function1 {
    /**
     * Only 0 selects the service list; every other value, such as 1 or -1, opens the anonymous
     * message screen.
     */
    public final int kind;
    public final FragmentHost container;

    public WorkOrderNavigation(FragmentHost container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object invoke(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;

        switch (kind) {
            case 0: {
                fragmentTransaction.replace(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new ServiceListFragment(),
                        /* tag = */ "WorkOrderList"
                );
                fragmentTransaction.addToBackStack("WorkOrderList");

                return Unit.INSTANCE;
            }
            default: {
                fragmentTransaction.replace(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new AnonymousMessageFragment(),
                        /* tag = */ "ManagerSendAnonMessage"
                );
                fragmentTransaction.addToBackStack("ManagerSendAnonMessage");

                return Unit.INSTANCE;
            }
        }
    }
}
