/*
 * Re-runs RootScreens.showRoot with the captured root data and navigation host, using the composer
 * from the first invoke argument. The second argument only has to be a Number and does not change
 * the call, and Unit is returned.
 */
package app.core;

import androidx.fragment.app.n_2;
import app.base.Unit;
import app.functions.Function2;
import app.notification.Lambda1Base;
import parsing.Companion;
import parsing.Composer;
import sid.sdk.ui.models.root.ELKData;

// Recompose-scope lambda that calls RootScreens.showRoot again with the captured arguments.
public final class RootScreenRecomposeLambda extends Lambda1Base implements Function2 {
    public final ELKData.Root rootData;
    public final n_2 navHost;
    public final int changedBits;

    public RootScreenRecomposeLambda(ELKData.Root rootData, n_2 navHost, int changedBits) {
        super(2);
        this.rootData = rootData;
        this.navHost = navHost;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object c, Object obj2) {
        Composer composer = (Composer) c;
        ((Number) obj2).intValue();
        // Only bit 0 is added to the captured mask before it is updated; for example, changedBits
        // 0 becomes 1 and 5 stays 5.
        int t = Companion.updateChangedFlags(changedBits | 1);
        RootScreens.showRoot(rootData, navHost, composer, t);
        return Unit.INSTANCE;
    }
}
