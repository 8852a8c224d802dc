package app.functions;

import D0.w0_2;
import D0.x1_2;
import D0.y0_2;

import android.content.Context;

import app.catalog.settings.CatalogSettingsViewModel;
import app.domain.CatalogFilter;
import app.norvatix.ui.EmployeeParkingClientKt;
import app.norvatix.ui.ParkingClientViewModel;
import app.address.EditAddressDialogKt;
import app.address.EditAddressDialogViewModel;
import app.inventory3.UserAvatarKt;
import app.news.ui.TestDriveModelListViewModel;
import app.news.ui.TestDriveScreenKt;
import app.premium.ProgramScreens;
import catalog.DropDownModel;
import m9.E_2;
import payment.SuccessPaymentScreens;
import payment.SuccessPaymentViewModel;
import ui.service.ServiceTypeScreenKt;
import ui.service.ServiceTypesViewModel;

/**
 * Holds three captured values and a mode. first, second and third must match the casts made by the
 * branch that mode selects, or invoke throws ClassCastException.
 */
public final class MultiModeFunction implements z9.p_2 {
    public final Object first;

    public final Object second;

    public final Object third;

    public final int mode;

    /**
     * The int named unused is never stored. Any mode outside 0 to 7, including a negative one,
     * reaches the parking screen branch.
     */
    public MultiModeFunction(Object first, Object second, Object third, int unused, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The order is deliberate: third is the e_2 and second is the Context, which matches the casts
     * in case 2.
     */
    public MultiModeFunction(String first, androidx.compose.ui.e_2 third, Context second, int unused) {
        this.mode = 2;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public MultiModeFunction(w0_2 first, y0_2 second, CatalogSettingsViewModel third) {
        this.mode = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (mode) {
            case 0: {
                D0.l_2 $composer = (D0.l_2) arg1;
                ((Integer) arg2).intValue();
                // Each branch passes fixed constants instead of a captured value, and each keeps
                // bit 0 set: 384 | 1 is 385.
                int flags = 384 | 1;
                ServiceDateManagerKt.ItemList((ManagerList) first, (z9.l_2) second, (androidx.compose.ui.e_2) third, $composer, x1_2.c(flags));
                return E_2.a;
            }
            case 1: {
                D0.l_2 $composer = (D0.l_2) arg1;
                ((Integer) arg2).intValue();
                int flags = 0 | 1;
                ServiceTypeScreenKt.ServiceTypeListScreen((z9.a_2) first, (z9.r_2) second, (ServiceTypesViewModel) third, $composer, x1_2.c(flags));
                return E_2.a;
            }
            case 2: {
                D0.l_2 $composer = (D0.l_2) arg1;
                ((Integer) arg2).intValue();
                int flags = 48 | 1;
                UserAvatarKt.UserAvatar((String) first, (androidx.compose.ui.e_2) third, (Context) second, $composer, x1_2.c(flags));
                return E_2.a;
            }
            case 3: {
                // Unlike the other modes, this one takes an Integer position and a DropDownModel,
                // with no composer.
                int position = (Integer) arg1;
                DropDownModel model = (DropDownModel) arg2;
                A9.o_2.g(model, "model");
                ((w0_2) first).g(position);
                // position indexes model.items directly, so it must lie within the bounds of that
                // list.
                Object item = model.items.get(position);
                ((y0_2) second).setValue(item);
                CatalogSettingsViewModel it = (CatalogSettingsViewModel) third;
                // settings is reassigned to a new copy, not changed in place. position is the only
                // captured value passed into the copy.
                it.settings = CatalogFilter.copy(it.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, position, null, 0, 0, 0, 0, 0, 0, 0, 33488895);
                return E_2.a;
            }
            case 4: {
                D0.l_2 $composer = (D0.l_2) arg1;
                ((Integer) arg2).intValue();
                int flags = 438 | 1;
                ProgramScreens.headerRow(x1_2.c(flags), $composer, (androidx.compose.ui.e_2) third, (String) first, (String) second);
                return E_2.a;
            }
            case 5: {
                D0.l_2 $composer = (D0.l_2) arg1;
                ((Integer) arg2).intValue();
                int flags = 0 | 1;
                TestDriveScreenKt.TestDriveScreen((z9.a_2) first, (z9.q_2) second, (TestDriveModelListViewModel) third, $composer, x1_2.c(flags));
                return E_2.a;
            }
            case 6: {
                D0.l_2 $composer = (D0.l_2) arg1;
                ((Integer) arg2).intValue();
                int flags = 0 | 1;
                SuccessPaymentScreens.SuccessPaymentScreen((z9.a_2) first, (z9.a_2) second, (SuccessPaymentViewModel) third, $composer, x1_2.c(flags));
                return E_2.a;
            }
            case 7: {
                D0.l_2 $composer = (D0.l_2) arg1;
                ((Integer) arg2).intValue();
                int flags = 0 | 1;
                EditAddressDialogKt.EditAddressDialog((z9.a_2) first, (EditAddressDialogViewModel) second, (z9.a_2) third, $composer, x1_2.c(flags));
                return E_2.a;
            }
            default: {
                D0.l_2 $composer = (D0.l_2) arg1;
                ((Integer) arg2).intValue();
                int flags = 0 | 1;
                EmployeeParkingClientKt.EmployeeParkingClientScreen((z9.a_2) first, (z9.l_2) second, (ParkingClientViewModel) third, $composer, x1_2.c(flags));
                return E_2.a;
            }
        }
    }
}
