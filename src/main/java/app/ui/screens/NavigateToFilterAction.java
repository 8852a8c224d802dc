/*
 * Maps one argument to a navigation call on a shared NavController, with the argument's type
 * depending on kind. Kind 0 takes a string and opens the organization email screen. Kind 1 takes a
 * Boolean and opens a vehicle list filtered to motorbikes or cars. Any other kind takes a string
 * id and opens the profile email editor.
 */
package app.ui.screens;

import androidx.navigation.NavController;

import app.profile.settings.EditProfileEmail;

import app.vehicle.list.VehicleList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.ui.car.CarListFilter;
import ru.zennetix.ui.car.CarListVariant;
import ru.zennetix.domain.ServiceType;

public final class NavigateToFilterAction implements Function1 {
    public final int kind;
    public final NavController navController;

    public NavigateToFilterAction(NavController navController2, int kind) {
        this.kind = kind;
        this.navController = navController2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        NavController controller = this.navController;
        switch (i) {
            case 0:
                // The cast happens inside each branch because kind 1 passes a Boolean instead of a
                // string.
                String marker = (String) obj;
                Intrinsics.checkNotNullParameter(marker, "it");
                EmployeeOrganizationScreenEmail employeeOrganizationScreenEmail = new EmployeeOrganizationScreenEmail(marker);
                controller.navigate(employeeOrganizationScreenEmail, null, null);
                return Unit.INSTANCE;
            case 1:
                boolean isMoto = ((Boolean) obj).booleanValue();
                Object companion = VehicleList.Companion;
                // true selects MOTO and false selects AUTO; a null argument fails on the Boolean
                // unboxing above.
                CarListFilter carListFilter = isMoto ? CarListFilter.MOTO : CarListFilter.AUTO;
                // Only the filter varies with the argument; the variant SHOW, the false flag,
                // ServiceType.SERVICE and the trailing nulls are the same on every call.
                VehicleList vehicleList = new VehicleList(CarListVariant.SHOW, carListFilter, false, ServiceType.SERVICE, null, null, null);
                controller.navigate(vehicleList, null, null);
                return Unit.INSTANCE;
            default:
                // Unlike kind 0, this branch does not null-check the string before building the
                // route.
                String id = (String) obj;
                EditProfileEmail editProfileEmail = new EditProfileEmail(id);
                controller.navigate(editProfileEmail, null, null);
                return Unit.INSTANCE;
        }
    }
}
