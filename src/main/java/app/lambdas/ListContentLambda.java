package app.lambdas;

import D0.x1_2;

import catalog.SortDialog;

import java.util.List;

/** Compose lambda for list content; {@link #mode} selects the list composable. */
public final class ListContentLambda implements z9.p_2 {
    

    /**
     * The meaning of the fields depends on mode. In mode 1, source holds the dismiss action and
     * modifier holds the option list.
     */
    public final Object source;
    public final Object modifier;
    public final int count;
    public final z9.l_2 content;
    public final int mode;

    /**
     * count comes first here and the ignored int second. The other constructor takes count as its
     * second argument.
     */
    public ListContentLambda(final int count, final int unused, final androidx.compose.ui.e_2 modifier2,
            final List list, final z9.l_2 function1) {
        mode = 0;
        source = list;
        modifier = modifier2;
        this.count = count;
        content = function1;
    }

    public ListContentLambda(final z9.a_2 onDismiss, final int count, final List list2,
            final z9.l_2 function1, final int unused) {
        mode = 1;
        source = onDismiss;
        this.count = count;
        modifier = list2;
        content = function1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final D0.l_2 composer = (D0.l_2) o;
        ((Integer) o2).getClass();
        // Mode 0 shows the promotion items, and any other mode shows the sort sheet.
        switch (mode) {
            case 0: {
                PromotionListKt.PromotionItemsList(count,
                        x1_2.c(49), composer, (androidx.compose.ui.e_2) modifier,
                        (List) source, this.content);
                return m9.E_2.a;
            }
            default: {
                SortDialog.SortBottomSheet((z9.a_2) source, count, (List) modifier,
                        content, composer, x1_2.c(1));
                return m9.E_2.a;
            }
        }

    }
}
