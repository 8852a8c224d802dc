/*
 * Turns a FragmentTransaction into one screen change chosen by kind: 0 opens bonus adding, 1 opens
 * the service-in-work screen, and anything else opens parking info with type 0. Every branch
 * replaces whatever sits in the host's current tab container, read at invoke time. Each also adds
 * a back-stack entry named like the fragment's tag, so Back returns to the prior screen and the
 * entry can be popped by that name. The argument must be a FragmentTransaction, or the cast throws
 * ClassCastException.
 */
package ui.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.navhost.FragmentHost;
import app.parking.ParkingInfoFragment;
import kotlin.Unit;
import photos.ServiceInWorkFragment;
import ui.bonus.adding.AddBonusFragment;
import kotlin.jvm.functions.Function1;

public final class BonusServiceNavigation implements Function1 {
    /**
     * Only 0 and 1 have their own branches; kind 2 or any negative value falls through to the
     * parking info default.
     */
    public final int kind;
    public final FragmentHost container;

    public BonusServiceNavigation(FragmentHost container, int kind) {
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
                        /* fragment = */ new AddBonusFragment(),
                        /* tag = */ "BonusAddingFragment"
                );
                fragmentTransaction.addToBackStack("BonusAddingFragment");

                return Unit.INSTANCE;
            }
            case 1: {
                fragmentTransaction.replace(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new ServiceInWorkFragment(),
                        /* tag = */ "ServiceInWorkParent"
                );
                fragmentTransaction.addToBackStack("ServiceInWorkParent");

                return Unit.INSTANCE;
            }
            default: {
                int containerId = container.getCurrentTab();
                Bundle bundle = new Bundle();
                // Type 0 here versus type 1 in BonusParkingNavigation is the only difference
                // between the two parking info entries, which share the tag ParkingInfo.
                bundle.putInt("type", 0);
                Fragment fragment = new ParkingInfoFragment();
                fragment.setArguments(bundle);

                fragmentTransaction.replace(
                        /* containerId = */ containerId,
                        /* fragment = */ fragment,
                        /* tag = */ "ParkingInfo"
                );
                fragmentTransaction.addToBackStack("ParkingInfo");

                return Unit.INSTANCE;
            }
        }
    }
}
