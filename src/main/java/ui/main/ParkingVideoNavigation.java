package ui.main;

import androidx.fragment.app.FragmentTransaction;
import app.instructions.InstructionsFragment;
import app.navhost.FragmentHost;
import app.parking.ParkingFragment;
import m9.E_2;
import z9.l_2;

/**
 * kind 0 opens parking, and any other value opens the instructions screen. Both open in the
 * current tab.
 */
public final class ParkingVideoNavigation implements l_2 {
    public final int kind;
    public final FragmentHost container;

    public ParkingVideoNavigation(FragmentHost container, int kind) {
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
                        /* fragment = */ new ParkingFragment(),
                        /* tag = */ "ParkingParent"
                );
                // The back stack entry carries the tag's name, so the screen can be popped back to
                // by name.
                fragmentTransaction.addToBackStack("ParkingParent");

                return E_2.a;
            }
            default: {
                fragmentTransaction.f(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new InstructionsFragment(),
                        /* tag = */ "VideoManual"
                );
                fragmentTransaction.addToBackStack("VideoManual");

                return E_2.a;
            }
        }
    }
}
