/*
 * Handles three callbacks on one NavController, chosen by kind. They return a boolean result to
 * the block post list screen, open a service type screen, or open an employee item screen.
 */
package app.blockpost;

import app.common.EmployeeListRepository;
import kotlin.jvm.internal.Intrinsics;
import employee.EmployeeItem;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.navigation.NavController;
import ru.zennetix.ui.service.ServiceAnalyticEvent;
import ui.service.ServiceTypes;

public final class EventHandlerLambda implements Function1 {
    public final int kind;
    public final NavController target;

    public EventHandlerLambda(NavController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                // The value is unboxed, so a null argument throws NullPointerException.
                final boolean booleanValue = (boolean)o;
                final NavController controller = this.target;
                // The result is stored on the block_post_list entry before popping, so that screen
                // can read it when it shows again. getBackStackEntry throws if that route is not
                // on the back stack.
                EmployeeListRepository.setResult(controller.getBackStackEntry("block_post_list"), booleanValue);
                controller.popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                final String s = (String)o;
                Intrinsics.checkNotNullParameter(s, "it");
                // The name of ServiceAnalyticEvent.STO is passed as the third argument.
                final ServiceTypes serviceTypes = new ServiceTypes(s, null, ServiceAnalyticEvent.STO.name());
                // The service type string is the only value set here. The other constructor
                // arguments keep their defaults.
                this.target.navigate(serviceTypes, null, null);
                return Unit.INSTANCE;
            }
            default: {
                // The value is unboxed, so a null argument throws NullPointerException.
                final int intValue = (int)o;
                final EmployeeItem employeeItem = new EmployeeItem(intValue);
                this.target.navigate(employeeItem, null, null);
                return Unit.INSTANCE;
            }
        }
    }
}
