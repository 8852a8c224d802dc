/*
 * Replaces the host's current tab inside the FragmentTransaction handed to invoke: kind 0 gives
 * the payment documents list tagged PayOrderList, and any other kind gives DocumentsFragment
 * tagged WorkerDocs. Neither screen gets arguments. Each branch names its back-stack entry after
 * its tag and returns Unit without committing.
 */
package ui.main;

import androidx.fragment.app.FragmentTransaction;
import app.navhost.FragmentHost;
import app.news2.DocumentsFragment;
import app.payments.PaymentDocumentsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayOrderNavigation implements Function1 {
    /**
     * Chooses the branch; every value except 0 gives the WorkerDocs screen.
     */
    public final int kind;
    public final FragmentHost container;

    public PayOrderNavigation(FragmentHost container, int kind) {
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
                        /* fragment = */ new PaymentDocumentsFragment(),
                        /* tag = */ "PayOrderList"
                );
                fragmentTransaction.addToBackStack("PayOrderList");

                return Unit.INSTANCE;
            }
            default: {
                fragmentTransaction.replace(
                        /* containerId = */ container.getCurrentTab(),
                        /* fragment = */ new DocumentsFragment(),
                        /* tag = */ "WorkerDocs"
                );
                fragmentTransaction.addToBackStack("WorkerDocs");

                return Unit.INSTANCE;
            }
        }
    }
}
