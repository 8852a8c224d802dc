/*
 * Groups several single-argument callbacks in one class. The selector picks a branch, the target
 * captured at construction supplies the state, and the argument passed to invoke is cast to the
 * input type of that branch. Index-based branches look items up by position, so an index outside
 * the list throws. Branches that only cause a side effect return Unit.
 */
package app.domain;

import java.util.List;

import app.calculator.list.DealCalculatorListState;
import app.catalog.settings.CatalogSettingsViewModel;
import app.catalog2.CarCatalogUIState;
import app.functions.Function1;
import app.holder.GsonUtils;
import app.lang.Unit;
import app.model.CatalogFilterParameters;
import app.model.NextOrder;
import app.model.RideCarModel;
import app.notification.Intrinsics;
import app.orders.ServiceListFragment;
import app.ride.RideMovementFragment;
import app.ui.adapter.ProductAdapter;
import app.unit.PackedValue;
import app.util2.CommonUtils;
import parsing.MutableIntState;

public final class MultiLambda implements Function1 {
    public final int selector;
    public final Object target;

    public MultiLambda(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            case 0: {
                int index = (Integer) object;
                // Maps an index to the value of the option at that position in the captured list.
                return ((CatalogFilterParameters.Option) ((List) this.target).get(index)).getValue();
            }
            case 1: {
                PackedValue size = (PackedValue) object;
                MutableIntState state = (MutableIntState) this.target;
                // Only the first non-zero size is recorded, and later calls leave the state
                // unchanged. A reported zero keeps the state at zero, so the next call can try
                // again.
                if (state.getIntValue() == 0) {
                    // the lower 32 bits of the packed value
                    state.setIntValue((int) (size.packedValue & 0xffffffffL));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int index = (Integer) object;
                return ((CarCatalogUIState) this.target).copy.selectedStock.get(index).id;
            }
            case 3: {
                Integer minimum = (Integer) object;
                CatalogSettingsViewModel viewModel = (CatalogSettingsViewModel) this.target;
                // Builds a new filter instead of changing the old one, with the minimum of the
                // mileage range replaced by the received value. A filter without a mileage range
                // keeps it null.
                CatalogFilter settings = viewModel.settings;
                FilterValue<Integer> mileage = settings.mileage;
                // the last argument marks which parameters keep their current values
                viewModel.settings = CatalogFilter.copy$default(settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null,
                        0, mileage != null ? CommonUtils.withMin(mileage, minimum) : null, 0, 0, 0, 0, 0, 0, 0, 33423359);
                return Unit.INSTANCE;
            }
            case 4: {
                NextOrder order = (NextOrder) object;
                Intrinsics.checkNotNullParameter(order, "it");
                ServiceListFragment fragment = (ServiceListFragment) this.target;
                // List type 0 opens the order as a current one; any other value opens the
                // archived-order screen for the same number.
                if (fragment.listType == 0) {
                    GsonUtils.router(fragment).openOrder(order.getNumb());
                } else {
                    GsonUtils.router(fragment).openArchivedOrder(order.getNumb());
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int index = (Integer) object;
                return ((DealCalculatorListState) this.target).loadingState.selectedFilterIndex.get(index).id;
            }
            default:
                // A null item is ignored. Otherwise the adapter must already be set, or the call
                // throws before any item is updated.
                if (object != null) {
                    ProductAdapter productAdapter = ((RideMovementFragment) this.target).adapter;
                    if (productAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    productAdapter.updateItem((RideCarModel) object);
                }
                return Unit.INSTANCE;
        }
    }
}
