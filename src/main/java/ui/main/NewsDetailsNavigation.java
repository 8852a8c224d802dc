package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.news.item.PhoneCallFragment;
import app.compat.d_2;
import m9.E_2;
import m9.m_2;
import ru.zennetix.R;
import z9.l_2;

/**
 * Opens news details for newsId in the root container, with an unnamed back stack entry.
 */
public final class NewsDetailsNavigation implements l_2 {
    public final long newsId;

    public NewsDetailsNavigation(long newsId) {
        this.newsId = newsId;
    }

    @Override
    public final Object invoke(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;

        Fragment fragment = new PhoneCallFragment();
        m_2[] arguments = new m_2[1];
        // Same key as NewsArchiveNavigation, which opens a different fragment.
        arguments[0] = new m_2<>("news_id", Long.valueOf(newsId));
        fragment.setArguments(d_2.a(arguments));

        fragmentTransaction.f(
                R.id.root_container,
                fragment,
                null
        );

        fragmentTransaction.addToBackStack(null);
        return E_2.a;
    }
}
