/*
 * Casts the receiver to B_2 and adds content to it from the held ContactListUiState. A
 * ContactItemBlock is added only when phoneContact is non-null, and then a ContactItemsBlock call
 * is made, sized by the count of copy.items.
 */
package app.bonus2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import U0.j_2;
import m0.B_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageLazyColumnBuilder implements Function1 {
    public final Function0 $onClick;
    public final Function1 $onRefresh;
    public final j_2 $pageState;
    public final ContactListUiState $viewModel;

    public PageLazyColumnBuilder(ContactListUiState viewModel, j_2 pageState, Function0 onClick, Function1 onRefresh) {
        this.$viewModel = viewModel;
        this.$pageState = pageState;
        this.$onClick = onClick;
        this.$onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object receiver) {
        B_2 scope = (B_2) receiver;
        ContactListUiState.ContactItem contactItem = this.$viewModel.phoneContact;
        // With phoneContact null the first call is skipped and only the items call runs.
        if (contactItem != null) {
            B_2.c(scope, null, new ComposableLambdaImpl(1653682683, true, new ContactItemBlock(this.$viewModel, this.$pageState, this.$onClick)), 3);
        }
        // The count is the size of copy.items, so an empty list passes 0. pageState and onRefresh
        // go to ContactItemsBlock.
        B_2.a(scope, this.$viewModel.copy.items.size(), null, null, new ComposableLambdaImpl(-1201159575, true, new ContactItemsBlock(this.$viewModel, this.$pageState, this.$onRefresh)), 6);
        return Unit.INSTANCE;
    }
}
