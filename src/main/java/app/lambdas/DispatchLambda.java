/*
 * Routes one argument to one of ten unrelated screen actions chosen by kind, which is fixed at
 * construction. The actions are forwarding UI events to one of two stored callbacks, filling lazy
 * lists from a UI state, reporting and navigating for an insurance duration, prepending an image
 * to inventory state and starting its upload, pushing a vehicle or vehicle-list fragment, and
 * passing a slider value on. primary and secondary hold whatever the chosen branch casts them to.
 * Each branch returns m9.E_2.a unless it throws.
 */
package app.lambdas;

import android.os.Bundle;

import androidx.lifecycle.S_2;

import app.blog.BlogItemContent;
import app.blog.BlogListUiState;
import catalog.CatalogPriceRangeModel;
import app.catalog.settings.SliderValueHandler;
import app.editemail.EditEmailDialogUIState;
import app.fuel.GasStationListUiState;
import app.fuel.SectionItemContent;
import app.fuel.SectionItems;
import app.holder.GsonUtils;
import app.insurance.InsuranceTypeListFragment;
import app.inventory.item.InventoryItemUiState;
import app.inventory.item.InventoryItemUploadCoroutine;
import app.inventory.item.InventoryItemViewModel;
import app.logging.Logger2;
import app.model.Insurance;
import app.navhost.FragmentHost;
import app.parking.edit.EditVehicleItem;
import app.parking.edit.EditVehicleUiState;
import app.parking.screen.VehicleItemFragment;
import app.text.MessageFormatter;
import app.ui3.InputValue;
import app.vehicle.list.VehicleListFragment;
import ru.zennetix.base.Analytics;
import ru.zennetix.ui.car.CarListVariant;
import ru.zennetix.ui.main.AppActivity;
import ui.main.MainView;

import D0.q0_2;

import Xa.d0_2;

import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Collection;

/** Single-argument lambda; {@link #kind} selects which screen action it performs. */
public final class DispatchLambda implements z9.l_2 {
    
    /**
     * Kinds 0 to 8 have their own branches; any other value handles EditEmailDialogUIState events
     * in the default branch.
     */
    public final int kind;

    public final Object primary;
    public final Object secondary;

    /**
     * Takes primary before secondary; the other constructor takes them in reverse order, with kind
     * last.
     */
    public DispatchLambda(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                final Long longVal;
                final PromotionListUiState.Event event = (PromotionListUiState.Event) p0;
                A9.o_2.g(event, "event");
                // NavigateToPromotion passes its id to primary; NavigateBack calls secondary; any
                // other event throws m9.k.
                if (event instanceof PromotionListUiState.Event.NavigateToPromotion) {
                    longVal = ((PromotionListUiState.Event.NavigateToPromotion) event).id;
                    ((z9.l_2) this.primary).invoke(longVal);
                } else {
                    if (!event.equals(PromotionListUiState.Event.NavigateBack.INSTANCE)) {
                        throw new m9.k();
                    }
                    ((z9.a_2) this.secondary).invoke();
                }
                return m9.E_2.a;
            }
            case 1: {
                final m0.B_2 LazyColumn = (m0.B_2) p0;
                A9.o_2.g(LazyColumn, "$this$LazyColumn");
                final EditVehicleUiState editVehicleUiState = (EditVehicleUiState) this.secondary;
                // The item count is read from items.size() when the lambda runs, and each index is
                // rendered by EditVehicleItem with the state and the primary callback.
                m0.B_2.a(LazyColumn, editVehicleUiState.items.size(), null, null,
                        new L0.b_2(-14914006, true, new EditVehicleItem(editVehicleUiState,
                                (z9.l_2) this.primary)), 6);
                return m9.E_2.a;
            }
            case 2: {
                final String s = (String) p0;
                A9.o_2.g(s, "it");
                // The Analytics singleton is created on first use if nothing has set it yet.
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                final Insurance insurance = (Insurance) this.primary;
                final String name = insurance.getName();
                A9.o_2.g(name, "name");
                // For an insurance named "Car" and a duration of "12", the event name is
                // "Car-DURATION-12-CLICK"; the same string goes to Logger2 and to YandexMetrica.
                final String string = name + "-DURATION-" + s + "-CLICK";
                Logger2.INSTANCE.log(MessageFormatter.format("Analitycs: log - ", string));
                YandexMetrica.reportEvent(string);
                final InsuranceTypeListFragment insuranceTypeListFragment = (InsuranceTypeListFragment) this.secondary;
                final MainView bindingOf = GsonUtils.bindingOf(insuranceTypeListFragment);
                Bundle bundle = insuranceTypeListFragment.bundle;
                // Navigation needs the fragment's bundle; if it is null, A9.o_2.m("bundle") is
                // called and the branch ends by throwing, without navigating.
                if (bundle != null) {
                    bindingOf.navigateTo(bundle, s);
                    return m9.E_2.a;
                }
                A9.o_2.m("bundle");
                throw null;
            }
            case 3: {
                final m0.B_2 LazyColumn = (m0.B_2) p0;
                A9.o_2.g(LazyColumn, "$this$PageLazyColumn");
                final BlogListUiState blogListUiState = (BlogListUiState) this.secondary;
                // The count comes from the loading state's items, so the list follows whatever
                // that state currently holds.
                final int size = blogListUiState.loadingState.items.size();
                m0.B_2.a(LazyColumn, size, null, null,
                        new L0.b_2(-233955419, true, new BlogItemContent(blogListUiState,
                                (z9.l_2) this.primary)), 6);
                return m9.E_2.a;
            }
            case 4:
                // A false argument does nothing, and so does a null value in primary; only true
                // with a value both updates state and starts the upload.
                if ((Boolean) p0) {
                    final String value = (String) ((q0_2) this.primary).getValue();
                    if (value != null) {
                        final InventoryItemViewModel inventoryItemViewModel = (InventoryItemViewModel) this.secondary;
                        d0_2 state;
                        Object value2;
                        InventoryItemUiState inventoryItemUiState;
                        ArrayList mutableList;
                        // The loop rebuilds the new state from a fresh read each time and repeats
                        // until state.h accepts the pair of old and new values.
                        do {
                            state = inventoryItemViewModel.state;
                            value2 = state.getValue();
                            inventoryItemUiState = (InventoryItemUiState) value2;
                            mutableList = n9.v_2.U0((Collection) inventoryItemUiState.images);
                            // The new image goes in at index 0, so it becomes the first entry of
                            // images.
                            mutableList.add(0, new InputValue.Flagged(value, false));
                            final m9.E_2 instance = m9.E_2.a;
                        } while (!state.h(value2, InventoryItemUiState.copy(inventoryItemUiState, true, null, null, null, null, mutableList, 0, null, null, false, 7421)));
                        // The upload object is created only after the loop has ended, so it is
                        // passed to Ua.f_2.e once per call whatever the number of retries.
                        Ua.f_2.e(S_2.a(inventoryItemViewModel), null, new InventoryItemUploadCoroutine(inventoryItemViewModel, value, null), 3);
                    }
                }
                return m9.E_2.a;
            case 5: {
                final androidx.fragment.app.H_2 commitWithSlideAnimation = (androidx.fragment.app.H_2) p0;
                final int animation = AppActivity.INITIAL_STATE;
                A9.o_2.g(commitWithSlideAnimation, "$this$commitWithSlideAnimation");
                // The current tab from FragmentHost is passed to f together with the new fragment.
                final int currentTab = ((FragmentHost) this.primary).getCurrentTab();
                final VehicleItemFragment vehicleItemFragment = new VehicleItemFragment();
                final m9.m_2[] array = new m9.m_2[1];
                final String id = (String) this.secondary;
                A9.o_2.g(id, "id");
                // The id must be a String; it becomes the fragment's "vehicle_id" argument.
                array[0] = new m9.m_2<>("vehicle_id", id);
                vehicleItemFragment.setArguments(g2.d_2.a(array));
                m9.E_2 instance2 = m9.E_2.a;
                commitWithSlideAnimation.f(currentTab, (androidx.fragment.app.i_2) vehicleItemFragment, "VehicleItemFragment");
                // The same tag, "VehicleItemFragment", is passed to both f and c.
                commitWithSlideAnimation.c("VehicleItemFragment");
                return instance2;
            }
            case 6: {
                final androidx.fragment.app.H_2 commitWithSlideAnimation = (androidx.fragment.app.H_2) p0;
                final int animation = AppActivity.INITIAL_STATE;
                A9.o_2.g(commitWithSlideAnimation, "$this$commitWithSlideAnimation");
                final int currentTab = ((FragmentHost) this.primary).getCurrentTab();
                final Insurance insurance = (Insurance) this.secondary;
                final CarListVariant variant = CarListVariant.INSURANCE;
                // The list opens in the INSURANCE variant for the stored insurance, and the
                // transaction uses the tag "AddVehicleFragment" for both f and c.
                final VehicleListFragment instance3 = VehicleListFragment.Factory.newInstance(variant, insurance, 2);
                m9.E_2 instance4 = m9.E_2.a;
                commitWithSlideAnimation.f(currentTab, (androidx.fragment.app.i_2) instance3, "AddVehicleFragment");
                commitWithSlideAnimation.c("AddVehicleFragment");
                return instance4;
            }
            case 7: {
                final Float n2 = (Float) p0;
                // A null value fails here with NullPointerException before the handler runs.
                n2.getClass();
                ((SliderValueHandler) this.primary).invoke(n2, (CatalogPriceRangeModel) this.secondary);
                return (Object) m9.E_2.a;
            }
            case 8: {
                final m0.B_2 LazyColumn = (m0.B_2) p0;
                A9.o_2.g(LazyColumn, "$this$PageLazyColumn");
                final GasStationListUiState uiState = (GasStationListUiState) this.secondary;
                // The section header is added only when gasoline or diesel is set; the item list
                // is added either way, even when it is empty.
                if (uiState.gasoline != null || uiState.diesel != null) {
                    m0.B_2.c(LazyColumn, null, new L0.b_2(1758282531, true, new SectionItemContent(uiState)), 3);
                }
                m0.B_2.a(LazyColumn, uiState.loadingState.items.size(), null, null, new L0.b_2(-1033549551, true, new SectionItems(uiState, (z9.l_2) this.primary)), 6);
                return m9.E_2.a;
            }
            default: {
                final EditEmailDialogUIState.Event event = (EditEmailDialogUIState.Event) p0;
                A9.o_2.g(event, "event");
                // Dismissed calls secondary, Completed calls primary, and any other event throws
                // m9.k.
                if (event.equals(EditEmailDialogUIState.Event.Dismissed.INSTANCE)) {
                    ((z9.a_2) this.secondary).invoke();
                } else {
                    if (!event.equals(EditEmailDialogUIState.Event.Completed.INSTANCE)) {
                        throw new m9.k();
                    }
                    ((z9.a_2) this.primary).invoke();
                }
                return m9.E_2.a;
            }
        }
    }

    /**
     * Parameter order is (secondary, primary, kind), the reverse of the first constructor.
     */
    public DispatchLambda(final Object secondary, final m9.f_2 primary, final int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
}
