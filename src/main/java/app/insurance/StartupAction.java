/*
 * Implements several no-argument actions in one class, each chosen by id, working on the single
 * object given at construction. The results differ by case: a Car read from fragment arguments,
 * Boolean.TRUE after promotion navigation, a view model from the fragment's store, a Boolean from
 * a list state, or Unit. Two of the cases rebuild or update catalog and drag state, and another
 * sends the NavController to a fixed route.
 */
package app.insurance;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import J2.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

import app.catalog.settings.CatalogSettingsViewModel;
import app.common.GridDragDropState;
import app.concurrency.CardStyle;
import app.domain.CatalogFilter;
import app.domain.FilterValue;
import app.model.Car;
import app.update.ui.NewVersionDialogFragment;
import app.update.ui.NewVersionDialogViewModel;
import app.util.CommonUtils;

import m0.D_2;

import kotlin.Unit;

import ui.main.MainHostFragment;

import kotlin.jvm.functions.Function0;

public final class StartupAction implements Function0 {
    public final Object arg1;
    public final int id;

    public StartupAction(Object arg1, int id) {
        this.id = id;
        this.arg1 = arg1;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // requireArguments throws an IllegalStateException when the fragment has no
                // arguments.
                Bundle bundle = ((TypeListFragment) this.arg1).requireArguments();
                Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments(...)");
                // The Car is read from the "insurance_car" key and may be null if the key is
                // missing.
                return (Car) CardStyle.getParcelableCompat(bundle, "insurance_car", Car.class);
            case 1:
                MainHostFragment mainHostFragment = (MainHostFragment) this.arg1;
                // The back stack is cleared first; the promotion list is then popped to if its tag
                // is found, or opened fresh if not.
                MainHostFragment.clearBackStack(mainHostFragment);
                if (!mainHostFragment.popFragmentByTag("PromotionListFragment")) {
                    mainHostFragment.openPromotion();
                }
                // TRUE is returned on both paths.
                return Boolean.TRUE;
            case 2:
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) this.arg1;
                CatalogFilter catalogFilter = catalogSettingsViewModel.settings;
                FilterValue<Integer> filterValue = catalogFilter.battery;
                // When no battery filter exists, null is passed in its place; otherwise
                // withMinFromBounds builds a new value from the filter's own bounds.
                catalogSettingsViewModel.settings = CatalogFilter.copy$default(catalogFilter, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, filterValue != null ? CommonUtils.withMinFromBounds(filterValue) : null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33538047);
                return Unit.INSTANCE;
            case 3:
                NewVersionDialogFragment newVersionDialogFragment = (NewVersionDialogFragment) this.arg1;
                ViewModelStore viewModelStore = newVersionDialogFragment.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = newVersionDialogFragment.getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras = newVersionDialogFragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(viewModelStore, "store");
                Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
                Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
                J2.c_2 provider = new J2.c_2(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                H9.c_2 kClass = A9.c_2.o(NewVersionDialogViewModel.class);
                String qualifiedName = kClass.a();
                if (qualifiedName != null) {
                    // The key is the androidx default-key prefix plus the class's qualified name,
                    // which matches the key ViewModelProvider uses when no key is given, so it is
                    // shared with default lookups for the same class in this store.
                    return (NewVersionDialogViewModel) provider.a(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
                // Reached only when the class has no qualified name.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            case 4:
                // The destination is named by the plain string route "profile/driveway".
                NavController.t((NavController) this.arg1, "profile/driveway", null, 6);
                return Unit.INSTANCE;
            case 5:
                ((GridDragDropState) this.arg1).onDragInterrupted();
                return Unit.INSTANCE;
            default:
                D_2 listState = (D_2) this.arg1;
                // The && means c is not called when d returns false.
                return Boolean.valueOf(listState.d() && listState.c());
        }
    }
}
