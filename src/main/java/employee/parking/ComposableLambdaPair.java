/*
 * Keeps the arguments for one of two screens and replays them when Compose invokes it with a
 * Composer. The constructor used fixes the selector. The Client constructor sets 0, which leads to
 * the vehicle options dialog. The BonusAddingViewModel constructor sets 1, which leads to the
 * payment screen. The two uses put functions of different arity in the same slots, so those fields
 * are typed as Function or Object and invoke casts them back.
 */
package employee.parking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.client.Client;
import ui.bonus.adding.BonusAddingViewModel;
import ui.bonus.adding.PaymentScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaPair implements Function2 {
    public final int selector;
    public final Object item;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Object extra;
    /**
     * Holds a Function3 for the payment screen and a Function0 for the options dialog.
     */
    public final Function thirdAction;
    /**
     * Holds a Function1 for the payment screen and a Function0 for the options dialog.
     */
    public final Function fourthAction;

    /**
     * The trailing int is not stored.
     */
    public ComposableLambdaPair(Client item, Function0 firstAction, Function0 secondAction, Function0 extra,
                                Function0 thirdAction, Function0 fourthAction, int i) {
        this.selector = 0;
        this.item = item;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.extra = extra;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
    }

    /**
     * Parameter order differs from field order: the two trailing Function0 arguments go into
     * firstAction and secondAction.
     */
    public ComposableLambdaPair(BonusAddingViewModel item, Function0 extra, Function3 thirdAction,
                                Function1 fourthAction, Function0 firstAction,
                                Function0 secondAction, int i) {
        this.selector = 1;
        this.item = item;
        this.extra = extra;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $dirty1;
        int $dirty;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.selector) {
            case 1:
                $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                // Arguments go in the order item, extra, third, fourth, first, second. The
                // trailing 0 is passed as given.
                PaymentScreenKt.PaymentScreen(
                        (BonusAddingViewModel) this.item,
                        (Function0) this.extra,
                        (Function3) this.thirdAction,
                        (Function1) this.fourthAction,
                        this.firstAction,
                        this.secondAction,
                        composer,
                        $dirty, 0
                );
                return Unit.INSTANCE;
            default:
                $dirty1 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Arguments go in the order item, first, second, extra, third, fourth. All five
                // callbacks are Function0 in this use.
                VehicleDialogs.showOptionsDialog(
                        (Client) this.item,
                        this.firstAction,
                        this.secondAction,
                        (Function0) this.extra,
                        (Function0) this.thirdAction,
                        (Function0) this.fourthAction,
                        composer,
                        $dirty1
                );
                return Unit.INSTANCE;
        }
    }
}
