package ui.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.bonus.BonusHistoryFragment;
import app.navhost.FragmentHost;
import app.parking.ParkingInfoFragment;
import m9.E_2;
import z9.l_2;

/**
 * kind 0 opens bonus history, and any other value opens parking info with type 1.
 */
public final class BonusParkingNavigation implements l_2 {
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
                fragmentTransaction.f(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new BonusHistoryFragment(),
                        /* tag = */ "BonusFragment"
                );
                // The entry is named after the tag, so it can be popped back to by name.
                fragmentTransaction.addToBackStack("BonusFragment");

                return E_2.a;
            }
            default: {
                int containerId = container.getCurrentTab();
                Bundle bundle = new Bundle();
                // BonusServiceNavigation opens the same fragment under the same "ParkingInfo" tag
                // with type 0, so only this value tells the two apart.
                bundle.putInt("type", 1);
                Fragment fragment = new ParkingInfoFragment();
                fragment.setArguments(bundle);

                fragmentTransaction.f(
                        /* containerId = */ containerId,
                        /* fragment = */ fragment,
                        /* tag = */ "ParkingInfo"
                );
                fragmentTransaction.addToBackStack("ParkingInfo");

                return E_2.a;
            }
        }
    }
}
