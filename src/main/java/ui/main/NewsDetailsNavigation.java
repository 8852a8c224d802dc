/*
 * Opens PhoneCallFragment for one news id in the fixed fragmentContainer view, passing the id as a
 * Long under news_id. The fragment gets no tag and the back-stack entry no name, so neither can be
 * looked up or popped by name. The transaction is left uncommitted for the caller.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.news.item.PhoneCallFragment;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import ru.zennetix.R;
import kotlin.jvm.functions.Function1;

public final class NewsDetailsNavigation implements Function1 {
    public final long newsId;

    public NewsDetailsNavigation(long newsId) {
        this.newsId = newsId;
    }

    @Override
    public final Object invoke(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;

        Fragment fragment = new PhoneCallFragment();
        Pair[] arguments = new Pair[1];
        arguments[0] = new Pair<>("news_id", Long.valueOf(newsId));
        fragment.setArguments(BundleKt.bundleOf(arguments));

        fragmentTransaction.replace(
                R.id.fragmentContainer,
                fragment,
                null
        );

        fragmentTransaction.addToBackStack(null);
        return Unit.INSTANCE;
    }
}
