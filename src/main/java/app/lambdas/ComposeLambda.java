/*
 * Renders one of four screens or dialogs, or measures and lays out a label-sized block, depending
 * on which constructor built the object. Each constructor fixes mode and fills the three shared
 * fields, and invoke casts those fields back to the types that constructor took, so a field's
 * runtime type depends on mode. In the screen modes the first argument is passed through to the
 * composable, and the second must be an Integer. In mode 3 the arguments are instead a subcompose
 * scope and constraints, and the result is a layout result rather than m9.E_2.a.
 */
package app.lambdas;

import D0.x1_2;

import catalog.CatalogActionsRow;
import app.editemail.EditEmailDialogKt;
import app.editemail.EditEmailViewModel;
import employee.AllEmployeesViewModel;
import employee.EmployeeListScreen;
import employee.parking.ScreenActionHandler;
import app.ui3.DialogContentLauncher;
import app.ui3.QrScannerViewKt;
import app.ui3.StyledTextContent;

import m1.g0_2;
import m1.q0_2;

import java.util.List;

/** Two-argument Compose lambda; {@link #mode} selects the content it renders. */
public final class ComposeLambda implements z9.p_2 {
    /**
     * Modes 0 to 3 have their own branches; any other value, including the 4 set by the
     * EditEmailViewModel constructor, takes the default branch.
     */
    public final int mode;
    /**
     * The fields are typed loosely because each mode stores different types in them; a wrong
     * pairing of constructor and mode would fail with ClassCastException inside invoke.
     */
    public final Object secondaryArg;
    public final m9.f_2 callback;
    public final Object primaryArg;

    /**
     * Builds mode 2 for QrScannerView; the trailing int is not stored.
     */
    public ComposeLambda(final androidx.compose.ui.e_2 secondaryArg, final z9.l_2 callback, final List primaryArg, final int unused) {
        super();
        this.mode = 2;
        this.secondaryArg = secondaryArg;
        this.callback = callback;
        this.primaryArg = primaryArg;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.mode) {
            case 0: {
                final D0.l_2 composer2 = (D0.l_2) o;
                ((Integer) o2).getClass();
                final int c3 = x1_2.c(1);
                final z9.a_2 primaryArg = (z9.a_2) this.primaryArg;
                // The arguments go in a different order from the fields: callback first, then the
                // view model from secondaryArg, then primaryArg.
                PromotionListKt.PromotionListScreen((z9.l_2) this.callback,
                        (PromotionListViewModel) this.secondaryArg, primaryArg, composer2, c3);
                return m9.E_2.a;
            }
            case 1: {
                final D0.l_2 composer2 = (D0.l_2) o;
                ((Integer) o2).getClass();
                final int c4 = x1_2.c(1);
                // Mode 1 passes primaryArg first and callback last, the reverse of mode 0.
                EmployeeListScreen.EmployeeListScreen((z9.a_2) this.primaryArg,
                        (AllEmployeesViewModel) this.secondaryArg, (z9.l_2) this.callback, composer2, c4);
                return m9.E_2.a;
            }
            case 2: {
                final D0.l_2 composer2 = (D0.l_2) o;
                ((Integer) o2).getClass();
                // Only mode 2 passes 7 to x1_2.c; the other screen modes pass 1.
                final int c5 = x1_2.c(7);
                final z9.l_2 callback = (z9.l_2) this.callback;
                final List list = (List) this.primaryArg;
                QrScannerViewKt.QrScannerView((androidx.compose.ui.e_2) this.secondaryArg, callback, list, composer2, c5);
                return m9.E_2.a;
            }
            case 3: {
                // Unlike the other modes, the arguments here are the subcompose receiver and the
                // incoming constraints, not a composer and an Integer.
                final q0_2 subcompose = (q0_2) o;
                final J1.a_2 constraints = (J1.a_2) o2;
                A9.o_2.g(subcompose, "$this$SubcomposeLayout");
                final StyledTextContent styledTextContent = new StyledTextContent((x1.b_2) this.secondaryArg, (x1.D_2) this.primaryArg);
                // The same composableLambda is used by both subcompose passes, so the label
                // measured in the first pass is the label shown in the second.
                final L0.b_2 composableLambda = new L0.b_2(807164104, true, styledTextContent);
                final A9.I_2 intHolder = new A9.I_2<>();
                // intHolder is handed to the launcher and read back after the "measureView" pass,
                // so that pass must run before intHolder.a is read.
                final DialogContentLauncher dialogContentLauncher = new DialogContentLauncher(composableLambda, intHolder);
                // Measures the label once to learn the width used for the real content.
                ((m1.K_2) subcompose.g1("measureView", (z9.p_2) new L0.b_2(-772731126, true, dialogContentLauncher))
                        .get(0)).K(constraints.a);
                final Object value = intHolder.a;
                A9.o_2.d(value);
                // The held value must be a Number; its int value becomes both the layout width and
                // the input to the content constraints.
                final int intValue = ((Number) value).intValue();
                final CatalogActionsRow catalogActionsRow = new CatalogActionsRow(composableLambda, (z9.l_2) this.callback, 1);
                final g0_2 photo = ((m1.K_2) subcompose.g1("content", (z9.p_2) new L0.b_2(1531294628, true, catalogActionsRow))
                        .get(0)).K(J1.a_2.a(constraints.a, intValue, intValue, 0, 0, 12));
                final int height = photo.b_5;

                final ScreenActionHandler measureScopeImpl = new ScreenActionHandler(photo, 12);
                // The layout is intValue wide and as tall as the measured content; placing the
                // content is left to ScreenActionHandler, which holds the measured result.
                return subcompose.S(intValue, height, n9.y_2.a, measureScopeImpl);
            }
            default: {
                final D0.l_2 composer2 = (D0.l_2) o;
                ((Integer) o2).getClass();
                final int c6 = x1_2.c(1);
                // Mode 4 stores two z9.a_2 values and passes primaryArg before callback.
                final z9.a_2 callback = (z9.a_2) this.callback;
                final EditEmailViewModel viewModel = (EditEmailViewModel) this.secondaryArg;
                EditEmailDialogKt.EditEmailDialog((z9.a_2) this.primaryArg, callback, viewModel, composer2, c6);
                return m9.E_2.a;
            }
        }
    }

    /**
     * Builds mode 3; the two x1 values become the StyledTextContent inputs, and callback goes to
     * CatalogActionsRow.
     */
    public ComposeLambda(final x1.b_2 secondaryArg, final x1.D_2 primaryArg, final z9.l_2 callback) {
        super();
        this.mode = 3;
        this.secondaryArg = secondaryArg;
        this.primaryArg = primaryArg;
        this.callback = callback;
    }

    /**
     * Builds mode 1; the trailing int is not stored.
     */
    public ComposeLambda(final z9.a_2 primaryArg, final AllEmployeesViewModel secondaryArg, final z9.l_2 callback, final int unused) {
        super();
        this.mode = 1;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.callback = callback;
    }

    /**
     * Builds mode 4, which invoke handles in its default branch.
     */
    public ComposeLambda(final z9.a_2 primaryArg, final z9.a_2 callback, final EditEmailViewModel secondaryArg, final int unused) {
        super();
        this.mode = 4;
        this.primaryArg = primaryArg;
        this.callback = callback;
        this.secondaryArg = secondaryArg;
    }

    /**
     * Builds mode 0; the trailing int is not stored.
     */
    public ComposeLambda(final z9.l_2 callback, final PromotionListViewModel secondaryArg, final z9.a_2 primaryArg, final int unused) {
        super();
        this.mode = 0;
        this.callback = callback;
        this.secondaryArg = secondaryArg;
        this.primaryArg = primaryArg;
    }
}
