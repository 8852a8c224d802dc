package app.lambdas;

import employee.EmployeeItem;
import app.vehicle3.EmployeeParkingAddVehicle;

public final class NavigationDispatcher implements z9.l_2 {

    public final int variant;

    public final S3.l_2 navigator;

    public NavigationDispatcher(S3.l_2 navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        PromotionItem promotionItem;
        m9.E_2 unit = m9.E_2.a;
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
                A9.o_2.g(it, "it");
                EmployeeParkingAddVehicle employeeParkingAddVehicle = new EmployeeParkingAddVehicle(it);
                S3.l_2.s(navController, employeeParkingAddVehicle, null, 6);
                return unit;
        }
    }
}
