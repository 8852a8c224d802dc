package app.lambdas;

import employee.EmployeeItem;
import app.vehicle3.EmployeeParkingAddVehicle;

public final class NavigationDispatcher implements kotlin.jvm.functions.Function1 {

    public final int variant;

    public final S3.l_2 navigator;

    public NavigationDispatcher(S3.l_2 navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        PromotionItem promotionItem;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        S3.l_2 navController = this.navigator;
        switch (this.variant) {
            case 0:
                promotionItem = new PromotionItem(((Long) obj).longValue());
                S3.l_2.s(navController, promotionItem, null, 6);
                return unit;
            case 1:
                EmployeeItem employeeItem = new EmployeeItem(((Integer) obj).intValue());
                S3.l_2.s(navController, employeeItem, null, 6);
                return unit;
            default:
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                EmployeeParkingAddVehicle employeeParkingAddVehicle = new EmployeeParkingAddVehicle(it);
                S3.l_2.s(navController, employeeParkingAddVehicle, null, 6);
                return unit;
        }
    }
}
