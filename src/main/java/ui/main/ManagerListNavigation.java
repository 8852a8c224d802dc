/*
 * Opens the manager list in the host's current tab through a FragmentTransaction, passing
 * show_back and show_work_with as arguments. The container id is read when invoke runs, and the
 * transaction is not committed here.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.manager.review.ManagerListFragment;
import app.navhost.FragmentHost;
import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ManagerListNavigation implements Function1 {
    public final FragmentHost navigator;
    public final boolean showWorkWith;

    public ManagerListNavigation(FragmentHost navigator, boolean showWorkWith) {
        this.navigator = navigator;
        this.showWorkWith = showWorkWith;
    }

    @Override
    public final Object invoke(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;
        int containerId = navigator.getCurrentTab();

        Fragment fragment = new ManagerListFragment();
        Pair[] arguments = new Pair[2];
        // show_back is fixed to true here; only show_work_with varies between instances.
        arguments[0] = new Pair<>("show_back", Boolean.TRUE);
        arguments[1] = new Pair<>("show_work_with", Boolean.valueOf(showWorkWith));
        fragment.setArguments(BundleKt.bundleOf(arguments));

        fragmentTransaction.replace(
                /* containerId = */ containerId,
                /* fragment = */ fragment,
                /* tag = */ "ManagerListFragment"
        );
        // The entry is unnamed, so it can't be popped by name, even though the fragment itself is
        // tagged ManagerListFragment and can be found by that tag.
        fragmentTransaction.addToBackStack(null);

        return Unit.INSTANCE;
    }
}
