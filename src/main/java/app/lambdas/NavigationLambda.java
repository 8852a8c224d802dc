/*
 * Acts on one argument, chosen by mode, to build navigation graphs or change screen state. The
 * NavHost modes register host, garage plus vehicle-list, or details destinations, and their back
 * and close actions call the activity's onBackPressed. The other modes move to a survey result,
 * handle a main-screen event, toggle a catalog selection into the filter, or write a new listing
 * filter into state. target and owner change roles between modes; the NavHost modes, for example,
 * differ on which of them holds the fragment.
 */
package app.lambdas;

import D0.j1_2;
import D0.y0_2;

import Xa.d0_2;

import android.content.Context;

import app.catalog.settings.CatalogSettingsViewModel;
import app.details.DetailsBackPressedReference;
import app.details.DetailsCloseReference;
import app.details.DetailsFragment;
import app.details.DetailsNavGraphKt;
import app.domain.CatalogFilter;
import app.domain.FragmentLambda;
import app.garage.GarageBackPressedReference;
import app.garage.GarageCloseReference;
import app.garage.GarageEmptyAction;
import app.garage.GarageFragment;
import app.garage.GarageNavigateAction;
import app.garage.GarageRouteAction;
import app.garage.PopBackStackReference;
import app.garage.ShowArchiveCarsReference;
import app.garage.graph.GarageNavGraphKt;
import app.holder.GsonUtils;
import app.host.HostBackPressedReference;
import app.host.HostFragment;
import app.host.HostNavGraphKt;
import app.listing.ListingFilter;
import app.listing.ListingMode;
import app.listings.ListingUiState;
import app.listings.ListingViewModel;
import app.navigation.RouteArgs;
import app.survey.ScreenRoutes;
import app.survey.SurveyResultState;
import app.util.ContextActions;
import app.vehicle.list.VehicleListNavGraphKt;
import ui.main.MainUiState;
import ui.main.MainView;

import java.util.Set;

/** Single-argument lambda for navigation graphs and screen state; {@link #mode} selects the action. */
public final class NavigationLambda implements z9.l_2 {

    /**
     * Modes 0 to 6 have their own branches; any other value takes the ListingFilter branch in
     * default.
     */
    public final int mode;
    public final Object target;
    public final Object owner;

    /**
     * target and owner are stored as given, and each branch casts them to its own types.
     */
    public NavigationLambda(final int mode, final Object target, final Object owner) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (mode) {
            case 0: {
                A9.o_2.g((m0.B_2) p0, "$this$LazyRow");
                ((PromotionListUiState.PromotionItem.Special) target).getClass();
                throw null;
            }
            case 1: {
                final S3.J_2 navHost = (S3.J_2) p0;
                A9.o_2.g(navHost, "$this$NavHost");
                final Class<d.w_2> dispatcherClass = d.w_2.class;
                // Here owner is the HostFragment and target is the nav controller.
                final d.w_2 onBackPressedDispatcher = ((HostFragment) owner).requireActivity().getOnBackPressedDispatcher();
                final HostBackPressedReference onBack = new HostBackPressedReference(0, 0, dispatcherClass,
                        onBackPressedDispatcher, "onBackPressed", "onBackPressed()V");
                HostNavGraphKt.hostGraph(navHost, (S3.L_2) target, onBack);
                return m9.E_2.a;
            }
            case 2: {
                final S3.J_2 navHost = (S3.J_2) p0;
                A9.o_2.g(navHost, "$this$NavHost");
                final Class<d.w_2> dispatcherClass = d.w_2.class;
                // In the garage mode target is the fragment and owner is the nav controller, the
                // reverse of mode 1.
                final androidx.fragment.app.i_2 fragment = (GarageFragment) target;
                final d.w_2 onBackPressedDispatcher = fragment.requireActivity().getOnBackPressedDispatcher();
                final GarageBackPressedReference onBack = new GarageBackPressedReference(0, 0, dispatcherClass,
                        onBackPressedDispatcher, "onBackPressed", "onBackPressed()V");
                final Class<d.w_2> dispatcherClass1 = d.w_2.class;
                // The dispatcher is looked up a second time for the close action, so back and
                // close both call onBackPressed on the activity's dispatcher.
                final d.w_2 onBackPressedDispatcher1 = fragment.requireActivity().getOnBackPressedDispatcher();
                final GarageCloseReference onClose = new GarageCloseReference(0, 0, dispatcherClass1,
                        onBackPressedDispatcher1, "onBackPressed", "onBackPressed()V");
                final S3.L_2 navController = (S3.L_2) owner;
                // The garage graph and then the vehicle-list graph are registered on the same
                // navHost with the same nav controller.
                GarageNavGraphKt.garageGraph(navHost, navController, onBack, onClose,
                        new GarageRouteAction(navController, 0), new FragmentLambda(fragment, 2));
                final Class<S3.L_2> navControllerClass = S3.L_2.class;
                final PopBackStackReference popBackStack = new PopBackStackReference(0, 8, navControllerClass,
                        navController, "popBackStack", "popBackStack()Z");
                final Class<MainView> mainViewClass = MainView.class;
                final MainView mainView = GsonUtils.bindingOf(fragment);
                // The archive action points at showArchiveCars on the MainView bound to this
                // fragment.
                VehicleListNavGraphKt.vehicleListGraph(navHost, navController, popBackStack,
                        new ShowArchiveCarsReference(0, 0, mainViewClass, mainView, "showArchiveCars", "showArchiveCars()V"),
                        new GarageEmptyAction(0), new GarageNavigateAction(navController));
                return m9.E_2.a;
            }
            case 3: {
                final int intValue = (Integer) p0;
                // RESULT_ROUTE goes through Sa.o_2.K twice: first with the "id" placeholder and
                // the survey id, then with the "total" placeholder and the argument as text.
                final String route = Sa.o_2.K(Sa.o_2.K(ScreenRoutes.RESULT_ROUTE, RouteArgs.placeholder("id"),
                        (String) ((SurveyResultState) owner).surveyId.getValue(), false),
                        RouteArgs.placeholder("total"), String.valueOf(intValue), false);
                S3.l_2.t((S3.L_2) target, route, null, 6);
                return m9.E_2.a;
            }
            case 4: {
                final MainUiState.Event event = (MainUiState.Event) p0;
                A9.o_2.g(event, "event");
                // ContextEvent is handled here with the stored Context; every other event is
                // passed to the owner callback.
                if (event.equals(MainUiState.Event.ContextEvent.INSTANCE)) {
                    ContextActions.perform((Context) target);
                } else {
                    ((z9.l_2) owner).invoke(event);
                }
                return m9.E_2.a;
            }
            case 5: {
                final Integer integer = (Integer) p0;
                integer.getClass();
                final j1_2 selected = (y0_2) target;
                // The new set is built from the current selection; the toggle changes only this
                // set. For example, a selection of {1, 3} becomes {1} on a tap of 3, or {1, 2, 3}
                // on a tap of 2.
                final Set set = n9.v_2.W0((Iterable) selected.getValue());
                // Toggles the tapped id in the selection.
                if (set.contains(integer)) {
                    set.remove(integer);
                } else {
                    set.add(integer);
                }
                // The same Set instance is written to the selection state and to the filter's
                // selected ids.
                selected.setValue(set);
                final CatalogSettingsViewModel viewModel = (CatalogSettingsViewModel) owner;
                viewModel.filter = CatalogFilter.copy(viewModel.filter, null, null, null, null, 0, 0, 0, 0, null, null,
                        null, set, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33552383);
                return m9.E_2.a;
            }
            case 6: {
                final S3.J_2 navHost = (S3.J_2) p0;
                A9.o_2.g(navHost, "$this$NavHost");
                final Class<d.w_2> dispatcherClass = d.w_2.class;
                final androidx.fragment.app.i_2 fragment = (DetailsFragment) owner;
                final d.w_2 onBackPressedDispatcher = fragment.requireActivity().getOnBackPressedDispatcher();
                final DetailsBackPressedReference onBack = new DetailsBackPressedReference(0, 0, dispatcherClass,
                        onBackPressedDispatcher, "onBackPressed", "onBackPressed()V");
                final Class<d.w_2> dispatcherClass1 = d.w_2.class;
                final d.w_2 onBackPressedDispatcher1 = fragment.requireActivity().getOnBackPressedDispatcher();
                final DetailsCloseReference onClose = new DetailsCloseReference(0, 0, dispatcherClass1,
                        onBackPressedDispatcher1, "onBackPressed", "onBackPressed()V");
                DetailsNavGraphKt.detailsGraph(navHost, (S3.L_2) target, onBack, onClose);
                return m9.E_2.a;
            }
            default: {
                final ListingFilter filter = (ListingFilter) p0;
                // target is the view model and owner is a ListingMode; the loop repeats from a
                // fresh read until state.h accepts the pair of old and new values.
                final d0_2 state = ((ListingViewModel) target).state;
                Object value;
                ListingUiState uiState;
                ListingMode more;
                do {
                    value = state.getValue();
                    uiState = (ListingUiState) value;
                    more = ListingMode.MORE;
                } while (!state.h(value, ListingUiState.copy(uiState, filter, null, null, null, false, null,
                        (ListingMode) owner != more, 126)));
                return m9.E_2.a;
            }
        }
    }
}
