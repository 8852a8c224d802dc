/*
 * Holds a no-argument function that, by selector, reads from or acts on one captured target. The
 * actions are: rebuild catalog settings, join card parts, read fragment arguments, reload a
 * manager list, check two conditions, or go back. The second constructor fixes the selector at 6,
 * and invoke then calls the stored function with false. Some branches return a String, Boolean,
 * Insurance or Integer; the others return Unit.
 */
package app.domain;

import android.os.BaseBundle;

import app.repository.ApiRequests;
import app.catalog.settings.CatalogSettingsViewModel;
import app.colleague.BirthdayDialogFragment;
import app.ui.handlers.NotificationPermissionFragment;
import app.holder.GsonUtils;
import app.manager.review.ManagerListFragment;
import app.model.Insurance;
import app.ride.CarInfoFragment;
import app.ride.ServiceDetailFragment2;
import app.util2.CommonUtils;
import app.vehicle.list.VehicleListFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoundThunk implements Function0 {

    public final Object target;

    public final int selector;

    public BoundThunk(final Object target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Passing a function always gives selector 6. The function must be an A9.l_2, or the cast
     * throws ClassCastException.
     */
    public BoundThunk(final Function1 function) {
        selector = 6;
        target = (A9.l_2) function;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 3:
            CatalogSettingsViewModel viewModel = (CatalogSettingsViewModel) target;
            CatalogFilter settings = viewModel.settings;
            FilterValue<Integer> volume = settings.volume;
            FilterValue bounded = null;
            if (volume != null) {
                bounded = CommonUtils.withMaxFromBounds(volume);
            }
            // The new volume comes from withMaxFromBounds, or stays null when the current volume
            // is null.
            viewModel.settings = CatalogFilter.copy$default(settings, null, null, null, null, 0, 0, 0, 0, null, null, bounded, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33553407);
            return Unit.INSTANCE;
        case 0:
            final AppSettingsRepositoryImpl.CardModel card = (AppSettingsRepositoryImpl.CardModel) target;
            // Joins part1, part2 and part3 in that order.
            return D1.l_2.a(card.part1).append(card.part2).append(card.part3).toString();
        case 1:
            // requireArguments throws IllegalStateException when the fragment has no arguments.
            return ((NotificationPermissionFragment) target).requireArguments().getBoolean("notification_warning_settings_mode");
        case 2:
            ApiRequests instance = ApiRequests.INSTANCE;
            // With a session, the manager list's view model reloads and the result is false.
            // Without a session nothing happens and the result is true.
            boolean hasSession = ApiRequests.hasSession();
            boolean result = true;
            if (hasSession) {
                if (!hasSession) {
                    throw new NoWhenBranchMatchedException();
                }
                GsonUtils.viewModelOf((ManagerListFragment) target).reload();
                result = false;
            }
            return result;
        case 5:
            // Reads the Insurance stored under the vehicle_list_mode/insurance key of the
            // fragment's arguments.
            return (Insurance) g2.c_2.a(((VehicleListFragment) target).requireArguments(), "vehicle_list_mode/insurance", Insurance.class);
        case 7:
            ((CarInfoFragment) target).requireActivity().onBackPressed();
            return Unit.INSTANCE;
        case 8:
            ((ServiceDetailFragment2) target).requireActivity().onBackPressed();
            return Unit.INSTANCE;
        default:
            // Uses getArguments, which may be null, and then the result is 0. getInt also returns
            // 0 when the key is missing.
            final BaseBundle arguments = ((BirthdayDialogFragment) target).getArguments();
            int employeeId = 0;
            if (arguments != null) {
                employeeId = arguments.getInt("employee_id");
            }
            return employeeId;
        case 4:
            // True only when d() and c() are both true. c() is not called when d() is false.
            return ((m0.D_2) target).d() && ((m0.D_2) target).c();
        case 6:
            final Function1 adaptedReference = (Function1) (A9.l_2) target;
            final Boolean flag = Boolean.FALSE;
            adaptedReference.invoke(flag);
            return Unit.INSTANCE;
        }
    }
}
