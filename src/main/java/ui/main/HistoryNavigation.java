/*
 * Applies one of three history screens to a FragmentTransaction, picked by kind: 0 opens
 * ContainerFragment, 1 the insurance list, and any other value the driveway history
 * ComposeFragment. Each branch replaces the content of the host's current tab, looked up when
 * invoke runs, and adds a back-stack entry so Back undoes the swap. The transaction is left
 * uncommitted for the caller.
 */
package ui.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.history.ComposeFragment;
import app.insurance.InsuranceListFragment;
import app.navhost.FragmentHost;
import container.ContainerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistoryNavigation implements Function1 {
    /**
     * Copied from the constructor's type argument; values other than 0 and 1 all reach the default
     * branch.
     */
    public final int kind;
    public final FragmentHost container;

    public HistoryNavigation(FragmentHost navigator, int type) {
        this.kind = type;
        this.container = navigator;
    }

    @Override
    public Object invoke(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;

        switch (kind) {
            case 0: {
                // No tag and an unnamed back-stack entry follow, so this fragment can't be found
                // by tag or popped by name, only left with a plain Back.
                fragmentTransaction.replace(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new ContainerFragment(),
                        /* tag = */ null
                );
                fragmentTransaction.addToBackStack(null);

                return Unit.INSTANCE;
            }
            case 1: {
                int containerId = container.getCurrentTab();
                // The bundle is empty, so the insurance list receives a non-null arguments object
                // with no keys.
                Bundle bundle = new Bundle();
                Fragment fragment = new InsuranceListFragment();
                fragment.setArguments(bundle);

                fragmentTransaction.replace(
                        /* containerId = */ containerId,
                        /* fragment = */ fragment,
                        /* tag = */ "InsuranceHistory"
                );
                fragmentTransaction.addToBackStack("InsuranceHistory");

                return Unit.INSTANCE;
            }
            default: {
                fragmentTransaction.replace(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new ComposeFragment(),
                        /* tag = */ "DrivewayHistoryFragment"
                );
                fragmentTransaction.addToBackStack("DrivewayHistoryFragment");

                return Unit.INSTANCE;
            }
        }
    }
}
