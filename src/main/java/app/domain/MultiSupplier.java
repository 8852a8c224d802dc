/*
 * Supplies values and actions through one no-argument callback chosen by selector. The branches
 * format filters, look up back stack entries, read fragment arguments, issue UI commands and
 * create the main preferences store under a master key. The whole switch runs inside one try
 * block, so any throwable a branch raises leaves invoke unchanged, checked ones included.
 */
package app.domain;

import app.catalog.settings.CatalogSettingsViewModel;
import app.collections.CollectionUtils;
import app.common.EmployeeListRepository;
import app.functions.Function0;
import app.imageloader.ViewStateHolder;
import app.imagerequest.ViewState;
import app.lang.Unit;
import app.navigation.BackStackEntry;
import app.orders.ServiceListFragment;
import app.ride.ServiceDetailFragment;
import app.security.MasterKeys;
import app.security.Prefs;
import app.strings.StringHelper;
import app.testdrive.upcoming.UpcomingTestDriveFragment;
import app.util2.CommonUtils;
import ru.zennetix.base.App;

public final class MultiSupplier implements Function0 {
    public final int selector;
    public final Object target;

    public MultiSupplier(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.selector) {
                case 0: {
                    String models = CollectionUtils.joinToString((Iterable) ((CatalogFilter) this.target).models, ",", null, null, new MultiNavAction(0), 30);
                    // Joins model slugs through MultiNavAction selector 0; a blank joined string
                    // becomes null.
                    return StringHelper.isBlank(models) ? null : models;
                }
                case 1:
                    // Returns the captured object itself.
                    return this.target;
                case 2:
                    return EmployeeListRepository.fromEntry((BackStackEntry) this.target);
                case 3: {
                    CatalogSettingsViewModel viewModel = (CatalogSettingsViewModel) this.target;
                    CatalogFilter settings = viewModel.settings;
                    // Resets the mileage minimum from the range's bounds in a new copy of the
                    // filter; a null mileage range stays null.
                    FilterValue<Integer> mileage = settings.mileage;
                    // the last argument marks which parameters keep their current values
                    viewModel.settings = CatalogFilter.copy$default(settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null,
                            null, 0, mileage != null ? CommonUtils.withMinFromBounds(mileage) : null, 0, 0, 0, 0, 0, 0, 0, 33423359);
                    return Unit.INSTANCE;
                }
                case 4: {
                    String orderId = ((UpcomingTestDriveFragment) this.target).requireArguments().getString("order_id");
                    // A missing order id becomes the empty string.
                    return orderId == null ? "" : orderId;
                }
                case 5:
                    ((ServiceListFragment) this.target).onRefresh();
                    return Unit.INSTANCE;
                case 6:
                    // Reads the holder's current view state, narrowed by the cast.
                    return (ViewState) ((ViewStateHolder) this.target).state.getValue();
                case 7:
                    ((ServiceDetailFragment) this.target).requireActivity().onBackPressed();
                    return Unit.INSTANCE;
                default: {
                    MasterKeys.KeyScheme keyScheme = MasterKeys.KeyScheme.AES256_GCM;
                    App app = (App) this.target;
                    MasterKeys.Builder builder = new MasterKeys.Builder(app, "main_storage_key");
                    builder.setKeyScheme(keyScheme);
                    // The key is built under the name main_storage_key with the AES256_GCM scheme.
                    // Its alias is passed when creating the storage named main_storage, so every
                    // call uses the same key alias for that store.
                    return Prefs.create(app, "main_storage", builder.build().alias);
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable as it is, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions of the storage setup without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
