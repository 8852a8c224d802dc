/*
 * Calls one of two list composables with stored data: PromotionItemsList in mode 0, and
 * SortBottomSheet in any other mode. Each constructor fixes mode and fills the same four fields
 * with different types, so invoke's casts only hold for the mode that constructor set. The second
 * invoke argument must be an Integer.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import catalog.SortDialog;

import java.util.List;

/** Compose lambda for list content; {@link #mode} selects the list composable. */
public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    

    /**
     * In mode 0 source holds the list and modifier holds the Modifier; in mode 1 source holds the
     * dismiss action and modifier holds the list.
     */
    public final Object source;
    public final Object modifier;
    public final int count;
    public final kotlin.jvm.functions.Function1 content;
    public final int mode;

    /**
     * Builds mode 0; count comes first, and the second int is not stored.
     */
    public ListContentLambda(final int count, final int unused, final androidx.compose.ui.Modifier modifier2,
            final List list, final kotlin.jvm.functions.Function1 function1) {
        mode = 0;
        source = list;
        modifier = modifier2;
        this.count = count;
        content = function1;
    }

    /**
     * Builds mode 1; the trailing int is not stored.
     */
    public ListContentLambda(final kotlin.jvm.functions.Function0 onDismiss, final int count, final List list2,
            final kotlin.jvm.functions.Function1 function1, final int unused) {
        mode = 1;
        source = onDismiss;
        this.count = count;
        modifier = list2;
        content = function1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        switch (mode) {
            case 0: {
                PromotionListKt.PromotionItemsList((List) source,
                        (androidx.compose.ui.Modifier) modifier, count, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                SortDialog.SortBottomSheet((kotlin.jvm.functions.Function0) source, count, (List) modifier,
                        content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
        }

    }
}
