/*
 * One lambda class serves three composables chosen by kind: 0 draws a shimmer bar, 1 a shimmer
 * header, and any other value a loader. Each branch sets bit 0 of the stored mask and calls its
 * composable with the stored modifier and the composer.
 */
package app.core;

import androidx.compose.ui.Modifier;
import app.functions.Function2;
import app.lang.Unit;
import app.notification.Lambda1Base;
import parsing.Companion;
import parsing.Composer;
import parsing.SidComposables;

public final class SwitchableComposable extends Lambda1Base implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;

    public SwitchableComposable(Modifier modifier2, int i, int i2) {
        super(2);
        // The constructor takes modifier, mask, then kind, so its third argument picks the branch.
        this.kind = i2;
        this.modifier = modifier2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number)obj2).intValue();
        switch (i) {
            case 0:
            {
                int i2 = Companion.updateChangedFlags(this.changed | 1);
                SidComposables.shimmerBar(this.modifier, composer, i2);
                return Unit.INSTANCE;
            }
            case 1:
            {
                int i3 = Companion.updateChangedFlags(this.changed | 1);
                ComposeHelpers.ShimmerHeader(this.modifier, composer, i3);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1, such as 2 or -1, falls through to the loader.
            default:
            {
                int i4 = Companion.updateChangedFlags(this.changed | 1);
                ComposeHelpers.Loader(this.modifier, composer, i4);
                return Unit.INSTANCE;
            }
        }
    }
}
