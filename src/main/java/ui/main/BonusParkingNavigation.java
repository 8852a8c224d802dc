/*
 * Builds one fragment swap on the FragmentTransaction passed to invoke, with kind picking the
 * screen: 0 shows the bonus history, and any other value shows the parking info screen with type
 * 1. The container id comes from container.getCurrentTab() when invoke runs, not when the object
 * is made. Each branch tags the fragment and pushes a back-stack entry with the same name. Nothing
 * here commits the transaction; the caller does that after invoke returns.
 */
package ui.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.bonus.BonusHistoryFragment;
import app.navhost.FragmentHost;
import app.parking.ParkingInfoFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BonusParkingNavigation implements Function1 {
    /**
     * Selects the branch in invoke; only 0 is special, so 1, 2 or -1 all open parking info.
     */
    public final int kind;
    public final FragmentHost container;

    public BonusParkingNavigation(FragmentHost container, int kind) {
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
                        /* fragment = */ new BonusHistoryFragment(),
                        /* tag = */ "BonusFragment"
                );
                fragmentTransaction.addToBackStack("BonusFragment");

                return Unit.INSTANCE;
            }
            default: {
                int containerId = container.getCurrentTab();
                Bundle bundle = new Bundle();
                // BonusServiceNavigation opens the same fragment under the same tag with type 0,
                // so this key is what tells the two entries apart.
                bundle.putInt("type", 1);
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
