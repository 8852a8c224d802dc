package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.manager.review.ManagerListFragment;
import app.navhost.FragmentHost;
import app.compat.d_2;
import m9.E_2;
import m9.m_2;
import z9.l_2;

/**
 * Opens the manager list in the current tab, with show_back always true and showWorkWith passed
 * through.
 */
public final class ManagerListNavigation implements l_2 {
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
        m_2[] arguments = new m_2[2];
        arguments[0] = new m_2<>("show_back", Boolean.TRUE);
        arguments[1] = new m_2<>("show_work_with", Boolean.valueOf(showWorkWith));
        fragment.setArguments(d_2.a(arguments));

        fragmentTransaction.f(
                /* containerId = */ containerId,
                /* fragment = */ fragment,
                /* tag = */ "ManagerListFragment"
        );
        // The entry carries no name, but the fragment itself can still be found by its tag.
        fragmentTransaction.addToBackStack(null);

        return E_2.a;
    }
}
