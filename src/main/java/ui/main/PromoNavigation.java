package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.ui.action.ContactFragment;
import app.compat.d_2;
import java.util.Calendar;
import m9.E_2;
import m9.m_2;
import ru.zennetix.R;
import z9.l_2;

/**
 * The two kinds take different inputs: kind 0 expects a FragmentTransaction, other kinds a
 * Calendar.
 */
public final class PromoNavigation implements l_2 {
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
                m_2[] arguments = new m_2[1];
                arguments[0] = new m_2<>("promo_id", Long.valueOf(promoId));
                fragment.setArguments(d_2.a(arguments));

                // Uses the root container rather than the current tab, so it does not depend on
                // which tab is active.
                transaction.f(
                        R.id.root_container,
                        fragment,
                        null
                );

                transaction.addToBackStack(null);

                return E_2.a;
            }
            default: {
                Calendar calendar = (Calendar) value;

                // Compares promoId with the Calendar's time in milliseconds and returns a Boolean;
                // it matches only on the exact millisecond.
                return calendar.getTimeInMillis() == promoId;
            }
        }
    }
}
