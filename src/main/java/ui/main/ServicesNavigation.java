/*
 * Picks one of four service screens by kind: 0 opens spares with navigate_to_request false, 1 the
 * credit calculator, 2 the car archive, and any other value the parking menu. Each branch hands
 * the current tab id, a new fragment and a tag to the transaction's f, then names a back-stack
 * entry after that tag. The tab id is read at invoke time, and every branch returns E_2.a.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.credit2.CreditFragment;
import app.navhost.FragmentHost;
import app.parking.ParkingMenuFragment;
import app.spares.SparesFragment;
import app.car.CarArchiveFragment;
import app.compat.d_2;
import m9.E_2;
import m9.m_2;
import z9.l_2;

public final class ServicesNavigation implements l_2 {
    public final int kind;
    /**
     * Supplies the container id; its current tab is asked anew on each invoke call.
     */
    public final FragmentHost container;

    public ServicesNavigation(FragmentHost container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object invoke(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;

        switch (kind) {
            case 0: {
                int containerId = container.getCurrentTab();
                Fragment fragment = new SparesFragment();
                m_2[] arguments = new m_2[1];
                // False here, while TransferCarsNavigation opens the same fragment under the same
                // tag with true, so this flag alone separates the two entries.
                arguments[0] = new m_2<>("navigate_to_request", Boolean.FALSE);
                fragment.setArguments(d_2.a(arguments));
                fragmentTransaction.f(
                        /* containerId = */ containerId,
                        /* fragment = */ fragment,
                        /* tag = */ "SparesFragment"
                );
                fragmentTransaction.addToBackStack("SparesFragment");
                return E_2.a;
            }
            case 1: {
                fragmentTransaction.f(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new CreditFragment(),
                        /* tag = */ "CreditCalculateFragment"
                );
                fragmentTransaction.addToBackStack("CreditCalculateFragment");
                return E_2.a;
            }
            case 2: {
                fragmentTransaction.f(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new CarArchiveFragment(),
                        /* tag = */ "CarArchiveList"
                );
                fragmentTransaction.addToBackStack("CarArchiveList");
                return E_2.a;
            }
            // Reached for kind 3 and for any other value outside 0 to 2, including negatives.
            default: {
                fragmentTransaction.f(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new ParkingMenuFragment(),
                        /* tag = */ "ParkingInfoParent"
                );
                fragmentTransaction.addToBackStack("ParkingInfoParent");
                return E_2.a;
            }
        }
    }
}
