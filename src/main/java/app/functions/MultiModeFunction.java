/*
 * Defers one of nine calls behind a single Function2, chosen by the mode stored at construction
 * and fed from three untyped captured values. Eight of the modes call a composable with the
 * Composer from arg1 and a per-mode constant as changed flags; the constant has its lowest bit set
 * and is passed through updateChangedFlags. Mode 3 instead handles a dropdown selection: it reads
 * a position and a DropDown, then updates two state holders and a view model's catalog filter.
 * Because first, second and third are cast differently in each mode, callers must supply them in
 * the order and with the types the matching branch expects.
 */
package app.functions;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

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
import app.premium.ProgramScreensKt;
import catalog.DropDown;
import kotlin.Unit;
import payment.SuccessPaymentScreens;
import payment.SuccessPaymentViewModel;
import ui.service.ServiceTypeScreenKt;
import ui.service.ServiceTypesViewModel;

public final class MultiModeFunction implements kotlin.jvm.functions.Function2 {
    public final Object first;

    public final Object second;

    public final Object third;

    public final int mode;

    /**
     * The fourth parameter is ignored and only mode selects the branch, so nothing here checks
     * that the three values fit that mode's casts.
     */
    public MultiModeFunction(Object first, Object second, Object third, int unused, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The order is deliberate: third is the Modifier and second is the Context, which matches the casts
     * in case 2.
     */
    public MultiModeFunction(String first, androidx.compose.ui.Modifier third, Context second, int unused) {
        this.mode = 2;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * This constructor always sets mode 3, and the three values are the targets the dropdown
     * selection writes to, in the order the branch updates them.
     */
    public MultiModeFunction(MutableIntState first, MutableState second, CatalogSettingsViewModel third) {
        this.mode = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (mode) {
            case 0: {
                // Every composable branch has this shape: arg1 must be a Composer and arg2 must be
                // an Integer whose value is unboxed and discarded, so a wrong type fails with
                // ClassCastException before the call.
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();
                // Here the flags are a constant rather than a captured field: 384 with its lowest
                // bit set gives 385 before updateChangedFlags.
                int flags = 384 | 1;
                ServiceDateManagerKt.ItemList((ManagerList) first, (kotlin.jvm.functions.Function1) second, (androidx.compose.ui.Modifier) third, $composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = 0 | 1;
                // A trailing 0 follows the updated flags. Modes 1, 2, 5, 6 and 7 and the default
                // branch pass this extra argument too, while modes 0 and 4 do not.
                ServiceTypeScreenKt.ServiceTypeListScreen((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function4) second, (ServiceTypesViewModel) third, $composer, RecomposeScopeImplKt.updateChangedFlags(flags), 0);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = 48 | 1;
                // The Context is read from second and the Modifier from third, so the call order
                // differs from the field order; the flags here are 48 with the low bit set, which
                // is 49.
                UserAvatarKt.UserAvatar((String) first, (androidx.compose.ui.Modifier) third, (Context) second, $composer, RecomposeScopeImplKt.updateChangedFlags(flags), 0);
                return Unit.INSTANCE;
            }
            case 3: {
                // Unlike the other modes, this one takes an Integer position and a DropDown,
                // with no composer.
                int position = (Integer) arg1;
                DropDown model = (DropDown) arg2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
                ((MutableIntState) first).setIntValue(position);
                Object item = model.getItems().get(position);
                ((MutableState) second).setValue(item);
                CatalogSettingsViewModel it = (CatalogSettingsViewModel) third;
                CatalogFilter s = it.getSettings();
                // Rebuilds the filter with every field copied from the current settings except the
                // slot between the electric range and the mileage, which takes the new position.
                // For example, choosing position 2 keeps brands, price and sort as they were and
                // puts 2 in that slot.
                it.setSettings(s.copy(s.getType(), s.getParams(), s.getBrands(), s.getModels(), s.getSelectedEngineIndex(), s.getSelectedDriveIndex(), s.getSelectedTransmissionIndex(), s.getSelectedBodyIndex(), s.getPrice(), s.getPower(), s.getVolume(), s.getColors(), s.getStatus(), s.getSort(), s.getBattery(), s.getElectricRange(), position, s.getMileage(), s.getSelectedYearIndex(), s.getSelectedConditionIndex(), s.getSelectedOwnerIndex(), s.getSelectedPtsIndex(), s.getSelectedVatIndex(), s.getSelectedCategoryIndex(), s.getSelectedMotoTypeIndex()));
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = 438 | 1;
                // Both strings come before the Modifier, and the flags are 438 with the low bit
                // set, which is 439.
                ProgramScreensKt.HeaderRow((String) first, (String) second, (androidx.compose.ui.Modifier) third, $composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = 0 | 1;
                // Same layout as mode 1: a Function0 in first, another function in second and the
                // view model in third.
                TestDriveScreenKt.TestDriveScreen((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function3) second, (TestDriveModelListViewModel) third, $composer, RecomposeScopeImplKt.updateChangedFlags(flags), 0);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = 0 | 1;
                // Both first and second must be Function0 callbacks, and third must be the payment
                // view model.
                SuccessPaymentScreens.SuccessPaymentScreen((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function0) second, (SuccessPaymentViewModel) third, $composer, RecomposeScopeImplKt.updateChangedFlags(flags), 0);
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = 0 | 1;
                // Here the view model is in second and a callback is in third, the reverse of the
                // layout in modes 1, 5 and 6.
                EditAddressDialogKt.EditAddressDialog((kotlin.jvm.functions.Function0) first, (EditAddressDialogViewModel) second, (kotlin.jvm.functions.Function0) third, $composer, RecomposeScopeImplKt.updateChangedFlags(flags), 0);
                return Unit.INSTANCE;
            }
            default: {
                // Any mode other than 0 to 7, including a negative one, renders the parking client
                // screen.
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = 0 | 1;
                EmployeeParkingClientKt.EmployeeParkingClientScreen((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function1) second, (ParkingClientViewModel) third, $composer, RecomposeScopeImplKt.updateChangedFlags(flags), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
