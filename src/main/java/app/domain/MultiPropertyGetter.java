/*
 * Supplies lazily computed screen values through one no-argument callback class. The selector
 * fixed at construction picks which value to derive from the captured target: fragment arguments,
 * UI state, or pager and list positions. Two branches act instead of returning a value: one opens
 * a document through a context and one navigates, and both return Unit. Missing string arguments
 * fall back to the empty string rather than null.
 */
package app.domain;

import android.content.Context;
import android.os.BaseBundle;

import app.catalog3.CatalogFragment;
import app.common.IntentUtils;
import app.functions.Function0;
import app.gallery.GalleryUIState;
import app.lambdas.PromotionListFragment;
import app.lang.Unit;
import app.lazylist.LazyListState;
import app.motocatalog.MotoCatalogFragment;
import app.navigation.NavController;
import app.navigation.NavControllers;
import app.notification.Intrinsics;
import app.pager.PagerState;
import app.parking.screen.VehicleItemFragment;
import app.profile2.EditProfileDataDialogUiState;
import app.strings.StringHelper;
import ui.splash.SplashFragment;
import ru.zennetix.domain.CatalogFilterType;

public final class MultiPropertyGetter implements Function0 {
    public final int selector;
    public final Object target;

    public MultiPropertyGetter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                // number of filters that differ from their defaults
                CatalogFilter filter = (CatalogFilter) this.target;
                FilterValue price = filter.price;
                // A range filter counts when its current value differs from its limit, and an
                // index filter counts when it is above -1. For example, a changed price, engine
                // index 2 and one chosen colour, with everything else at default, give 3.
                int count = (price != null && !Intrinsics.areEqual(price.current, price.limit) ? 1 : 0) + (filter.selectedEngineIndex > -1 ? 1 : 0)
                        + (filter.selectedDriveIndex > -1 ? 1 : 0) + (filter.selectedTransmissionIndex > -1 ? 1 : 0) + (filter.selectedBodyIndex > -1 ? 1 : 0);
                FilterValue power = filter.power;
                count = count + (power != null && !Intrinsics.areEqual(power.current, power.limit) ? 1 : 0) + (!filter.colors.isEmpty() ? 1 : 0)
                        + (!filter.statuses.isEmpty() ? 1 : 0);
                FilterValue volume = filter.volume;
                count = count + (volume != null && !Intrinsics.areEqual(volume.current, volume.limit) ? 1 : 0);
                FilterValue battery = filter.battery;
                count = count + (battery != null && !Intrinsics.areEqual(battery.current, battery.limit) ? 1 : 0);
                FilterValue electricRange = filter.electricRange;
                count = count + (electricRange != null && !Intrinsics.areEqual(electricRange.current, electricRange.limit) ? 1 : 0)
                        + (filter.selectedSeatsIndex > -1 ? 1 : 0);
                FilterValue mileage = filter.mileage;
                return count + (mileage != null && !Intrinsics.areEqual(mileage.current, mileage.limit) ? 1 : 0) + (filter.selectedYearIndex > -1 ? 1 : 0)
                        + (filter.selectedConditionIndex > -1 ? 1 : 0) + (filter.selectedOwnerIndex > -1 ? 1 : 0) + (filter.selectedPtsIndex > -1 ? 1 : 0)
                        + (filter.selectedVatIndex > -1 ? 1 : 0) + (filter.selectedMotoTypeIndex > -1 ? 1 : 0);
            }
            case 1: {
                long promoId = ((PromotionListFragment) this.target).requireArguments().getLong("promo_id");
                Long boxedPromoId = promoId;
                // Bundle.getLong yields 0 for a missing key, so 0 is treated as no promotion and
                // returned as null.
                return promoId == 0L ? null : boxedPromoId;
            }
            case 2:
                // Returns how many images the gallery state holds.
                return ((GalleryUIState) this.target).images.size();
            case 3:
                return ((PagerState) this.target).getCurrentPage();
            case 4: {
                BaseBundle arguments = ((CatalogFragment) this.target).getArguments();
                String catalogType;
                if (arguments != null) {
                    catalogType = arguments.getString("car_catalog_type");
                } else {
                    catalogType = null;
                }
                // A missing bundle or key becomes the empty string before the type lookup.
                return CatalogFilterType.valueOf(catalogType == null ? "" : catalogType);
            }
            case 5:
                // Defaults to false when the flag is absent.
                return ((SplashFragment) this.target).requireArguments().getBoolean("skip_promotions", false);
            case 6:
                // Opens a fixed document through the target, which must be a Context.
                IntentUtils.openUrl((Context) this.target, "https://docs.example/lic_text/loyality.pdf");
                return Unit.INSTANCE;
            case 7: {
                BaseBundle arguments = ((MotoCatalogFragment) this.target).getArguments();
                String catalogType;
                if (arguments != null) {
                    catalogType = arguments.getString("moto_catalog_type");
                } else {
                    catalogType = null;
                }
                // Same lookup as the car catalog branch, but read from the moto catalog argument
                // key.
                return CatalogFilterType.valueOf(catalogType == null ? "" : catalogType);
            }
            case 8: {
                LazyListState listState = (LazyListState) this.target;
                // True only when the list sits between its ends and can scroll both ways.
                return listState.canScrollForward() && listState.canScrollBackward();
            }
            case 9:
                // Navigates to the "success_after" route with no extra options.
                NavControllers.navigate((NavController) this.target, "success_after", null, 6);
                return Unit.INSTANCE;
            case 10: {
                String vehicleId = ((VehicleItemFragment) this.target).requireArguments().getString("vehicle_id");
                // Never returns null: a missing vehicle id becomes the empty string.
                return vehicleId == null ? "" : vehicleId;
            }
            default: {
                EditProfileDataDialogUiState state = (EditProfileDataDialogUiState) this.target;
                boolean ready;
                // The form is ready only when it is not loading, both names are non-blank and the
                // title state holds true.
                if (!state.loading && !StringHelper.isBlank(state.firstName) && !StringHelper.isBlank(state.lastName) && (Boolean) state.title.getValue()) {
                    boolean showModerationData = state.showModerationData;
                    // With moderation data shown, both images are required; without it, a region
                    // must be selected. For example, moderation shown with only image1 set gives
                    // false.
                    if ((!showModerationData || state.image1 != null && state.image2 != null) && (showModerationData || state.selectedRegion > -1)) {
                        ready = true;
                    } else {
                        ready = false;
                    }
                } else {
                    ready = false;
                }
                return ready;
            }
        }
    }
}
