/*
 * Does two unrelated jobs chosen by kind. With 0 it takes a FragmentTransaction and opens the
 * promo screen for promoId in the fixed fragmentContainer view. With any other kind it takes a
 * Calendar and returns a Boolean telling whether that Calendar's time in milliseconds equals
 * promoId.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.ui.action.ContactFragment;
import androidx.core.os.BundleKt;
import java.util.Calendar;
import kotlin.Pair;
import kotlin.Unit;
import ru.zennetix.R;
import kotlin.jvm.functions.Function1;

public final class PromoNavigation implements Function1 {
    public final int kind;
    public final long promoId;

    public PromoNavigation(long promoId, int kind) {
        this.kind = kind;
        this.promoId = promoId;
    }

    @Override
    public final Object invoke(Object value) {
        long promoId = this.promoId;

        switch (kind) {
            case 0: {
                FragmentTransaction transaction = (FragmentTransaction) value;

                Fragment fragment = new ContactFragment();
                Pair[] arguments = new Pair[1];
                arguments[0] = new Pair<>("promo_id", Long.valueOf(promoId));
                fragment.setArguments(BundleKt.bundleOf(arguments));

                transaction.replace(
                        R.id.fragmentContainer,
                        fragment,
                        null
                );

                transaction.addToBackStack(null);

                return Unit.INSTANCE;
            }
            default: {
                Calendar calendar = (Calendar) value;

                // This is an exact millisecond match: with promoId 1000, a Calendar at 1000 ms
                // gives true and one at 1001 ms gives false. The boolean is autoboxed to fit the
                // Object return.
                return calendar.getTimeInMillis() == promoId;
            }
        }
    }
}
