/*
 * Opens one of two screens in the host's current tab through the transaction's f: kind 0 shows the
 * transit list with show_orders false, and any other kind shows spares with navigate_to_request
 * true. Each branch builds a one-key argument bundle via d_2.a, names the back-stack entry after
 * its tag and returns E_2.a.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.navhost.FragmentHost;
import app.spares.SparesFragment;
import app.compat.d_2;
import m9.E_2;
import m9.m_2;
import app.ui.request.TransitListFragment;
import z9.l_2;

public final class TransferCarsNavigation implements l_2 {
    public final int kind;
    public final FragmentHost container;

    public TransferCarsNavigation(FragmentHost container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object invoke(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;

        switch (kind) {
            case 0: {
                int containerId = container.getCurrentTab();
                Fragment fragment = new TransitListFragment();
                m_2[] arguments = new m_2[1];
                // Always false on this path; no branch here sets show_orders to true.
                arguments[0] = new m_2<>("show_orders", Boolean.FALSE);
                fragment.setArguments(d_2.a(arguments));

                fragmentTransaction.f(
                        /* containerId = */ containerId,
                        /* fragment = */ fragment,
                        /* tag = */ "TransferCarsParent"
                );
                fragmentTransaction.addToBackStack("TransferCarsParent");

                return E_2.a;
            }
            default: {
                int containerId = container.getCurrentTab();
                Fragment fragment = new SparesFragment();
                m_2[] arguments = new m_2[1];
                // True here; ServicesNavigation opens SparesFragment under the same tag
                // SparesFragment with false, so a lookup by that tag can return either variant,
                // depending on which was added.
                arguments[0] = new m_2<>("navigate_to_request", Boolean.TRUE);
                fragment.setArguments(d_2.a(arguments));

                fragmentTransaction.f(
                        /* containerId = */ containerId,
                        /* fragment = */ fragment,
                        /* tag = */ "SparesFragment"
                );
                fragmentTransaction.addToBackStack("SparesFragment");

                return E_2.a;
            }
        }
    }
}
