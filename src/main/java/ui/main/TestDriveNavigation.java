/*
 * Uses one stored id to open a screen in the host's current tab: kind 0 opens the calculator with
 * the id under guid, and any other kind opens the upcoming test drive screen with the id under
 * order_id. Both branches build a one-pair bundle, replace the tab content and push a back-stack
 * entry. Only the second branch gives a tag and an entry name.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.calculator.list.CalculatorFragment;
import app.navhost.FragmentHost;
import app.testdrive.upcoming.UpcomingTestDriveFragment;
import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class TestDriveNavigation implements Function1 {
    public final int kind;
    public final FragmentHost container;
    /**
     * Passed unchanged to whichever screen opens; the key it is stored under depends on kind.
     */
    public final String itemId;

    public TestDriveNavigation(FragmentHost container, String id, int kind) {
        this.kind = kind;
        this.container = container;
        this.itemId = id;
    }

    @Override
    public final Object invoke(Object transaction) {
        String id = this.itemId;
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;

        switch (kind) {
            case 0: {
                int containerId = container.getCurrentTab();
                Fragment fragment = new CalculatorFragment();
                // No tag and an unnamed entry follow, so this calculator instance can't be found
                // by tag or popped by name.
                fragment.setArguments(BundleKt.bundleOf(new Pair<>("guid", id)));

                fragmentTransaction.replace(
                        /* containerId = */ containerId,
                        /* fragment = */ fragment,
                        /* tag = */ null
                );
                fragmentTransaction.addToBackStack(null);

                return Unit.INSTANCE;
            }
            default: {
                // The same id string that kind 0 sends as guid is sent here as order_id, with the
                // tab id again read at invoke time.
                int containerId = container.getCurrentTab();
                Fragment fragment = new UpcomingTestDriveFragment();
                fragment.setArguments(BundleKt.bundleOf(new Pair<>("order_id", id)));

                fragmentTransaction.replace(
                        /* containerId = */ containerId,
                        /* fragment = */ fragment,
                        /* tag = */ "UpcomingTestDriveFragment"
                );
                fragmentTransaction.addToBackStack("UpcomingTestDriveFragment");

                return Unit.INSTANCE;
            }
        }
    }
}
