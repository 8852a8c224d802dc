package app.blockpost;

import app.common.EmployeeListRepository;
import app.notification.Intrinsics;
import employee.EmployeeItem;
import functions.Function1;
import lang.Unit;
import navigation.NavController2;
import ui.service.ServiceTypes;

public final class EventHandlerLambda implements Function1 {
    public final int kind;
    public final NavController2 target;

    public EventHandlerLambda(NavController2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final boolean booleanValue = (boolean)o;
                final NavController2 controller = this.target;
                // The result is written to the "block_post_list" entry before popping, so that
                // entry holds it once it is current again.
                EmployeeListRepository.setResult(controller.getBackStackEntry("block_post_list"), booleanValue);
                controller.popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                final String s = (String)o;
                Intrinsics.checkNotNullParameter(s, "it");
                final ServiceTypes serviceTypes = new ServiceTypes(s, null, 6);
                // The service type string is the only value set here. The other constructor
                // arguments are left to the constant 6.
                NavController2.navigateTo((NavController2)this.target, serviceTypes, null, 6);
                return Unit.INSTANCE;
            }
            default: {
                final int intValue = (int)o;
                final EmployeeItem employeeItem = new EmployeeItem(intValue);
                // The int must be non-null, because the unboxing cast throws on null.
                NavController2.navigateTo((NavController2)this.target, employeeItem, null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
