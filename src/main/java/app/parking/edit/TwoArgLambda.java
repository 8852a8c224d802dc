/*
 * A Function2 shared by several lambdas, where selector chooses the body. Cases 0, 3, 4 and 5 and
 * the default case re-call a composable with the three captured objects, a Composer and recomputed
 * flags. Case 1 records a dropdown pick through captured1, captured2 and the catalog settings, and
 * case 2 starts a catalog scroll from two int arguments. Each case casts the captures to its own
 * types, so a selector paired with the wrong captures throws ClassCastException.
 */
package app.parking.edit;

import D0.q0_2;

import D0.w0_2;

import D0.y0_2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.domain.CatalogFilter;

import app.catalog.settings.CatalogSettingsViewModel;

import app.testdrive.TestDriveDateViewModel;

import app.testdrive.TestDriveScreen;

import app.screens.NotificationListKt;

import app.ui3.BonusCardKt;

import catalog.CatalogItemModel;

import catalog.CatalogScrollSuspend;

import catalog.DropDownModel;

import vehicle.photo.PhotoState;

import vehicle.photo.VehiclePhotoScreen;

import androidx.compose.ui.Modifier;

import m0.D_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class TwoArgLambda implements Function2 {
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final int selector;

    /**
     * Stores selector as given, and selector decides which casts invoke later applies to the
     * captured objects.
     */
    public TwoArgLambda(Object captured1, Object captured2, Object captured3, int i) {
        this.selector = i;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * The fourth int is not stored; the fifth becomes selector.
     */
    public TwoArgLambda(Object captured1, Object captured2, Object captured3, int i, int selector) {
        this.selector = selector;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * Fixed to case 4: the list goes to captured2, the string to captured3 and the callback to
     * captured1, matching the casts in that case; the int is not stored.
     */
    public TwoArgLambda(ArrayList arrayList, String str, Function0 function0, int i) {
        this.selector = 4;
        this.captured2 = arrayList;
        this.captured3 = str;
        this.captured1 = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (selector) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes the constant 1 rather than saved flags, since this lambda captures none.
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = (Function0) captured1;
                Function0 function02 = (Function0) captured2;
                EditVehicleViewModel viewModel = (EditVehicleViewModel) captured3;
                EditVehicleKt.EditVehicleScreen(function0, function02, viewModel, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                // In this case the first argument is the picked index and the second is the
                // dropdown model; an index outside model.items makes get throw.
                int intValue = ((Integer) obj).intValue();
                DropDownModel model = (DropDownModel) obj2;
                ((w0_2) captured1).g(intValue);
                Object item = model.items.get(intValue);
                ((y0_2) captured2).setValue(item);
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) captured3;
                // copy$default keeps each field whose mask bit is set at its current value and
                // takes the passed argument otherwise; the picked index is passed as the twentieth
                // value argument.
                catalogSettingsViewModel.settings = CatalogFilter.copy$default(catalogSettingsViewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, 0, null, 0, intValue, 0, 0, 0, 0, 0, 33030143);
                return Unit.INSTANCE;
            }
            case 2: {
                // Both arguments are ints here. They go with captured2 and captured3 into a new
                // CatalogScrollSuspend, which is then handed with captured1 to Ua.f_2.e.
                int i2 = ((Integer) obj).intValue();
                int i3 = ((Integer) obj2).intValue();
                CatalogScrollSuspend scroll = new CatalogScrollSuspend((D_2) captured2, i2, (CatalogItemModel) captured3, i3, null);
                Ua.f_2.e((Za.f_2) captured1, null, scroll, 3);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function03 = (Function0) captured1;
                Function0 function04 = (Function0) captured2;
                TestDriveDateViewModel viewModel = (TestDriveDateViewModel) captured3;
                TestDriveScreen.ScreenContent(function03, function04, viewModel, composer2, i3);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The argument order differs from the field order: captured2 is the list,
                // captured3 the string and captured1 the callback.
                NotificationListKt.NotificationDialog((ArrayList) captured2, (String) captured3, (Function0) captured1, composer3, i4);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i5 = RecomposeScopeImplKt.updateChangedFlags(1);
                VehiclePhotoScreen.PhotoScreen((q0_2) captured1, (PhotoState) captured2, (Function2) captured3, composer4, i5);
                return Unit.INSTANCE;
            }
            // Reached for any selector other than 0 to 5, including negative values.
            default: {
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i6 = RecomposeScopeImplKt.updateChangedFlags(1);
                String str = (String) captured2;
                String str2 = (String) captured3;
                // bonusCard takes the flags and composer first, then the modifier and both
                // strings.
                BonusCardKt.bonusCard(i6, composer5, (Modifier) captured1, str, str2);
                return Unit.INSTANCE;
            }
        }
    }
}
