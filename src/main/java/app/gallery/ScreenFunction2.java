/*
 * Re-invokes one of two composables with the same arguments they were first called with, using the
 * saved flags in state. The constructor sets action, and the fields hold different types per
 * action: for the gallery, secondary is an AnimatedContentFunction and callback a Function1; for
 * the employees screen, content is a NavigatorActionFunction, secondary a Function0 and callback a
 * Function2. The casts in invoke depend on this pairing, so the two constructors and the switch
 * must change together.
 */
package app.gallery;

import app.employees.ui.EmployeeMainUIState;
import app.employees.ui.EmployeesScreenKt;
import app.ui.screens.NavigatorActionFunction;

import functions.AnimatedContentFunction;
import functions.Function0;
import functions.Function1;
import functions.Function2;

import lang.Function;
import lang.Unit;

import parsing.Companion;
import parsing.Composer;

public final class ScreenFunction2 implements Function2 {
    public final int action;
    public final Object owner;
    public final Function content;
    public final Function0 onClose;
    public final Function secondary;
    public final Function callback;
    public final int state;

    public ScreenFunction2(SheetDialogFragment owner, Function1 content, Function0 onClose, AnimatedContentFunction secondary, Function1 callback, int state) {
        this.action = 0;
        this.owner = owner;
        this.content = content;
        this.onClose = onClose;
        this.secondary = secondary;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Sets the lowest bit of the saved flags and passes them through
                    // updateChangedFlags before calling the composable again with the given
                    // composer.
                    int i = Companion.updateChangedFlags(this.state | 1);
                    GalleryKt.GalleryComponent((SheetDialogFragment) this.owner, (Function1) this.content, this.onClose, (AnimatedContentFunction) this.secondary, (Function1) this.callback, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    // Uses the same flag handling as the gallery branch.
                    int iUpdateChangedFlags2 = Companion.updateChangedFlags(this.state | 1);
                    NavigatorActionFunction navigatorActionFunction = (NavigatorActionFunction) this.content;
                    Function0 function0 = this.onClose;
                    Function0 function02 = (Function0) this.secondary;
                    // The arguments are passed in a different order from the fields, with callback
                    // before onClose and secondary.
                    EmployeesScreenKt.EmployeesContent((EmployeeMainUIState.EmployeeScreenContent) this.owner, navigatorActionFunction, (Function2) this.callback, function0, function02, composer2, iUpdateChangedFlags2);
                    return Unit.INSTANCE;
                }
        }
    }

    public ScreenFunction2(EmployeeMainUIState.EmployeeScreenContent owner, NavigatorActionFunction content, Function2 callback, Function0 onClose, Function0 secondary, int state) {
        this.action = 1;
        this.owner = owner;
        this.content = content;
        this.callback = callback;
        this.onClose = onClose;
        this.secondary = secondary;
        this.state = state;
    }
}
