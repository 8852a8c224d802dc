/*
 * Puts the news archive screen for one news id into the fixed root_container view, through the
 * transaction given to invoke, with the id under news_id. Unlike the tab-based navigators, it
 * ignores any host tab, sets no tag and adds an unnamed back-stack entry, then returns E_2.a.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.dispatch.NewsArchiveFragment;
import app.compat.d_2;
import m9.E_2;
import m9.m_2;
import ru.zennetix.R;
import z9.l_2;

public final class NewsArchiveNavigation implements l_2 {
    public final long newsId;

    public NewsArchiveNavigation(long newsId) {
        this.newsId = newsId;
    }

    @Override
    public final Object invoke(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;

        Fragment fragment = new NewsArchiveFragment();
        m_2[] arguments = new m_2[1];
        arguments[0] = new m_2<>("news_id", Long.valueOf(newsId));
        fragment.setArguments(d_2.a(arguments));

        fragmentTransaction.replace(
                R.id.root_container,
                fragment,
                null
        );

        fragmentTransaction.addToBackStack(null);
        return E_2.a;
    }
}
