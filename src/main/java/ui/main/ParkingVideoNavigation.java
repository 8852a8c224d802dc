/*
 * Swaps the host's current tab to one of two screens on a FragmentTransaction: kind 0 opens the
 * parking screen tagged ParkingParent, and any other kind opens the instructions screen tagged
 * VideoManual. The tab id is read when invoke runs. Each branch pushes a back-stack entry with the
 * same name as its tag, so either can be popped by name.
 */
package ui.main;

import androidx.fragment.app.FragmentTransaction;
import app.instructions.InstructionsFragment;
import app.navhost.FragmentHost;
import app.parking.ParkingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParkingVideoNavigation implements Function1 {
    /**
     * Only 0 is distinct; 1, 7 or -1 all open the instructions screen.
     */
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
                fragmentTransaction.replace(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new ParkingFragment(),
                        /* tag = */ "ParkingParent"
                );
                fragmentTransaction.addToBackStack("ParkingParent");

                return Unit.INSTANCE;
            }
            default: {
                fragmentTransaction.replace(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new InstructionsFragment(),
                        /* tag = */ "VideoManual"
                );
                fragmentTransaction.addToBackStack("VideoManual");

                return Unit.INSTANCE;
            }
        }
    }
}
