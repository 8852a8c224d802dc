/*
 * Adapts seven composable screen functions to a two-argument callback: the constructors store up
 * to four values and a kind, and invoke casts its first argument to the compose context, computes
 * change flags with ChangeFlags.update(1) and calls the screen function for that kind with the
 * stored values cast to its parameter types. The four constructors place their parameters into the
 * fields in different orders, so the kind must agree with the constructor used. Kind 6, set by the
 * details constructor, reaches the default branch, which draws the details screen.
 */
package callbacks;

import androidx.lifecycle.T_2;

import core.Done;

import home.HomeCards;
import home.HomeUiState;

import runtime.ChangeFlags;

/** Two-argument composable callback that forwards four stored values, chosen by {@code kind}. */
public final class FourArgComposableCallback implements fn.Action2 {
    /**
     * Values 0 to 5 pick a named branch; any other value, such as the 6 set by the details
     * constructor, uses the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * The FunctionMarker goes into fourth and the second action into third, whereas the
     * constructor taking three objects and two ints puts its marker into third; the kind comes
     * from the second int.
     */
    public FourArgComposableCallback(int i, int i1, Object o, core.FunctionMarker function, fn.Action0 action, fn.Action0 action1) {
        kind = i1;
        first = o;
        second = action;
        fourth = function;
        third = action1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    runtime.ComposeContext composer = (runtime.ComposeContext) o;
                    // Every branch computes this same update(1) value and hands it to its screen
                    // function as the last argument.
                    int flags = ChangeFlags.update(1);
                    fn.Action2 fourth = (fn.Action2) this.fourth;
                    fn.Action0 third = (fn.Action0) this.third;
                    Screens.screen((ScreenModel) this.first, (fn.Action0) this.second, fourth, third, composer, flags);
                    return Done.INSTANCE;
                }
            case 1:
                {
                    runtime.ComposeContext composer = (runtime.ComposeContext) o;
                    int flags = ChangeFlags.update(1);
                    catalog.CatalogState first = (catalog.CatalogState) this.first;
                    fn.Action1 third = (fn.Action1) this.third;
                    fn.Action1 fourth = (fn.Action1) this.fourth;
                    // CatalogScreen takes third before fourth, while the screen in kind 0 takes
                    // fourth before third, so swapping the fields changes which handler fills
                    // which role.
                    catalogui.CatalogScreen.screen(first, (catalogui.CatalogActions) this.second, third, fourth, composer, flags);
                    return Done.INSTANCE;
                }
            case 2:
                {
                    runtime.ComposeContext composer = (runtime.ComposeContext) o;
                    int flags = ChangeFlags.update(1);
                    forms.FormCallbacks fourth = (forms.FormCallbacks) this.fourth;
                    fn.Action0 third = (fn.Action0) this.third;
                    formui.FormScreen.content((formui.FormState) this.first, (fn.Action0) this.second, fourth, third, composer, flags);
                    return Done.INSTANCE;
                }
            case 3:
                {
                    runtime.ComposeContext composer = (runtime.ComposeContext) o;
                    int flags = ChangeFlags.update(1);
                    fn.Action1 first = (fn.Action1) this.first;
                    T_2.b_2 third = (T_2.b_2) this.third;
                    entry.EntryViewModel fourth = (entry.EntryViewModel) this.fourth;
                    // Here first holds a one-argument action rather than a state, and second is
                    // passed first, matching the parameter order of the kind 3 constructor.
                    entry.EntryScreen.content((fn.Action0) this.second, first, third, fourth, composer, flags);
                    return Done.INSTANCE;
                }
            case 4:
                {
                    runtime.ComposeContext composer = (runtime.ComposeContext) o;
                    int flags = ChangeFlags.update(1);
                    fn.Action0 third = (fn.Action0) this.third;
                    androidx.compose.ui.e_2 fourth = (androidx.compose.ui.e_2) this.fourth;
                    HomeCards.card((HomeUiState.Section.Card) this.first, (fn.Action0) this.second, third, fourth, composer, flags);
                    return Done.INSTANCE;
                }
            case 5:
                {
                    runtime.ComposeContext composer = (runtime.ComposeContext) o;
                    int flags = ChangeFlags.update(1);
                    fn.Action1 fourth = (fn.Action1) this.fourth;
                    fn.Action0 third = (fn.Action0) this.third;
                    sheet.SheetScreens.screen((sheet.SheetModel) this.first, (fn.Action0) this.second, fourth, third, composer, flags);
                    return Done.INSTANCE;
                }
            default:
                {
                    runtime.ComposeContext composer = (runtime.ComposeContext) o;
                    int flags = ChangeFlags.update(1);
                    internal.FunctionBase fourth = (internal.FunctionBase) this.fourth;
                    // third is cast inline; with the kind 6 constructor it holds the one-argument
                    // action and fourth holds the FunctionBase.
                    details.DetailsScreen.content((fn.Action0) this.second, (details.DetailsState) this.first, (fn.Action1) third, (fn.Action0) fourth, composer, flags);
                    return Done.INSTANCE;
                }
        }
    }

    /**
     * Here the marker lands in third and the last object in fourth, and the kind again comes from
     * the last int.
     */
    public FourArgComposableCallback(Object o, Object o1, core.FunctionMarker function, Object o2, int i, int i1) {
        kind = i1;
        first = o;
        second = o1;
        third = function;
        fourth = o2;
    }

    /**
     * Fixes kind 6, which reaches the default branch; the action is cast to FunctionBase while
     * storing, so an action of another type fails here rather than at invoke.
     */
    public FourArgComposableCallback(fn.Action0 second, details.DetailsState first, fn.Action1 third, fn.Action0 action, int i) {
        kind = 6;
        this.second = second;
        this.first = first;
        this.third = third;
        fourth = (internal.FunctionBase) action;
    }

    /**
     * Fixes kind 3 for the entry screen, with the parameters already in the order that branch
     * passes them on.
     */
    public FourArgComposableCallback(fn.Action0 second, fn.Action1 first, T_2.b_2 third, entry.EntryViewModel fourth, int i) {
        kind = 3;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }
}
