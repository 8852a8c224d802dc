/*
 * Routes UI events and menu clicks to navigation calls or callbacks, and one class serves four
 * different handlers chosen by the $r8$classId fixed at construction. The constructor stores a
 * kind number and three captured values. invoke casts its argument according to the kind and calls
 * the matching captured value. Kind 0 handles inventory events, kind 1 handles bonus menu clicks
 * on a navController, and kind 2 handles upcoming test drive events with a Context. Any other kind
 * splits values of type s4.e_2.a_2 among three optional Function1 listeners. Every branch that
 * does not throw returns Unit.INSTANCE, so the object fits wherever a Kotlin one-argument function
 * returning Unit is expected.
 */
package app.inventory2;

import app.bonus.SwitchLambda;
import app.catalog.CarCatalog;
import app.catalog3.MotoCatalog;
import app.common.IntentUtils;
import app.common.ServiceTypesKt;
import app.dispatch.DispatchAction;
import app.employees.ui.MainEmployee;
import app.profile.Profile;
import app.profile.settings.ProfileSettings;
import app.testdrive.upcoming.DelegateInvokeFunction;
import app.testdrive.upcoming.UpcomingTestDriveState;
import app.vehicle.list.VehicleList;
import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import testdrive.TestDriveBrands;
import ui.main.MainViewActivityRef;
import ui.main.MenuEvent;
import ui.service.LLCService;
import ui.service.ServiceTypes;
import ru.zennetix.domain.CatalogFilterType;
import ru.zennetix.domain.ServiceType;
import ru.zennetix.ui.car.CarListFilter;
import ru.zennetix.ui.car.CarListVariant;
import ru.zennetix.ui.service.ServiceAnalyticEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

public final /* synthetic */ class NavigationEventHandler implements Function1 {
    /**
     * Selects which branch of invoke runs. It is set once in the constructor, so an instance
     * always behaves as the same handler.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Its expected type depends on $r8$classId: a Function1 for kind 0, the navController for kind
     * 1, a Context for kind 2, and a possibly null Function1 for any other kind.
     */
    public final /* synthetic */ Object f$0;
    /**
     * A Function1 or Function0 for kind 0, a MainViewActivityRef for kind 1, a
     * DelegateInvokeFunction for kind 2, and a possibly null Function1 otherwise.
     */
    public final /* synthetic */ Function f$1;
    /**
     * A Function0 for kind 0, a SwitchLambda for kind 1, a z9.r_2 for kind 2, and a possibly null
     * Function1 otherwise.
     */
    public final /* synthetic */ Function f$2;

    /**
     * Nothing is cast here. A mismatch between the kind and the captured values only shows up as a
     * ClassCastException when invoke reaches the cast.
     */
    public /* synthetic */ NavigationEventHandler(Object obj, Function function, Function function2, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = function;
        this.f$2 = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // An AddNewItemEvent passes its id to f$0, and a ShowNomenclatureSheetListEvent
                // passes its id to f$1.
                InventoryUiState.Event event2 = (InventoryUiState.Event) obj;
                if (event2 instanceof InventoryUiState.Event.AddNewItemEvent) {
                    ((Function1) this.f$0).invoke(((InventoryUiState.Event.AddNewItemEvent) event2).id);
                } else if (event2 instanceof InventoryUiState.Event.ShowNomenclatureSheetListEvent) {
                    ((Function1) this.f$1).invoke(((InventoryUiState.Event.ShowNomenclatureSheetListEvent) event2).id);
                } else {
                    // NavigateBackEvent is matched by equality with its singleton. Any event that
                    // is not one of the three types ends in NoWhenBranchMatchedException instead
                    // of being ignored.
                    if (!event2.equals(InventoryUiState.Event.NavigateBackEvent.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function0) this.f$2).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                MenuEvent.BonusConfig bonusConfig = (MenuEvent.BonusConfig) obj;
                // Each menu case is a singleton compared with equals, tested top to bottom, and
                // the first match wins.
                boolean areEqual = bonusConfig.equals(MenuEvent.BonusConfig.ProfileClick.INSTANCE);
                S3.l_2 navController = (S3.l_2) this.f$0;
                if (areEqual) {
                    // ProfileClick makes two calls in order, first with a Profile and then with a
                    // ProfileSettings, both built with true. ProfileBackClick below makes only the
                    // Profile call.
                    S3.l_2.s(navController, new Profile(true), null, 6);
                    S3.l_2.s(navController, new ProfileSettings(true), null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.BlockPostListClick.INSTANCE)) {
                    // Some cases pass a plain string route to S3.l_2.t, while others pass a
                    // destination object to S3.l_2.s. Both kinds of call use the same trailing
                    // null and 6.
                    S3.l_2.t(navController, "block_post_list", null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.DispatchClick.INSTANCE)) {
                    S3.l_2.s(navController, new DispatchAction(0), null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.MsoClick.INSTANCE)) {
                    S3.l_2.t(navController, "mso", null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.ContactsClick.INSTANCE)) {
                    S3.l_2.t(navController, "contacts", null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.EmployeesClick.INSTANCE)) {
                    S3.l_2.s(navController, MainEmployee.INSTANCE, null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.ServiceClick.INSTANCE)) {
                    S3.l_2.s(navController, LLCService.INSTANCE, null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.MotoCatalogClick.INSTANCE)) {
                    S3.l_2.s(navController, new MotoCatalog(0), null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.ServiceListClick.INSTANCE)) {
                    // The trailing analytics string is joinPair of the STO event name and the code
                    // of ServiceType.MOTO. Changing serviceType here therefore changes both the
                    // destination and that string.
                    CarListVariant carListVariant = CarListVariant.SERVICE;
                    CarListFilter carListFilter = CarListFilter.MOTO;
                    ServiceType serviceType = ServiceType.MOTO;
                    S3.l_2.s(navController, new VehicleList(carListVariant, carListFilter, true, serviceType, null, ServiceTypesKt.joinPair(ServiceAnalyticEvent.STO.name(), ServiceTypesKt.toCode(serviceType)), null, 80), null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.CarCatalogClick.INSTANCE)) {
                    S3.l_2.s(navController, new CarCatalog(null, 7), null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.NotificationsClick.INSTANCE)) {
                    S3.l_2.t(navController, "notifications", null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.ProfileBackClick.INSTANCE)) {
                    S3.l_2.s(navController, new Profile(true), null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.QrCodeClick.INSTANCE)) {
                    S3.l_2.t(navController, "qrcode", null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.ServiceTypesClick.INSTANCE)) {
                    S3.l_2.s(navController, new ServiceTypes(null, null, 7), null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.TestDriveBrandsClick.INSTANCE)) {
                    S3.l_2.s(navController, TestDriveBrands.INSTANCE, null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.SparesClick.INSTANCE)) {
                    S3.l_2.t(navController, "spares", null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.UsedCarsClick.INSTANCE)) {
                    // UsedCarsClick reuses CarCatalog with the USED filter type, while
                    // CarCatalogClick above builds it with null.
                    S3.l_2.s(navController, new CarCatalog(CatalogFilterType.USED, 6), null, 6);
                } else if (bonusConfig.equals(MenuEvent.BonusConfig.FlowClick.INSTANCE)) {
                    ((MainViewActivityRef) this.f$1).invoke();
                } else {
                    ((SwitchLambda) this.f$2).invoke(bonusConfig);
                }
                // Reaching this return means exactly one branch ran: a listed click, FlowClick
                // invoking f$1, or any unlisted config handed whole to the SwitchLambda in f$2.
                // This kind never throws for an unknown config.
                return Unit.INSTANCE;
            case 2:
                UpcomingTestDriveState.Event event = (UpcomingTestDriveState.Event) obj;
                // The Context in f$0 is read once and is used by both the calendar branch and the
                // route branch.
                boolean z = event instanceof UpcomingTestDriveState.Event.AddReminder;
                Context context = (Context) this.f$0;
                if (z) {
                    UpcomingTestDriveState.Event.AddReminder addReminder = (UpcomingTestDriveState.Event.AddReminder) event;
                    // AddReminder forwards its title, start and end dates, and description
                    // unchanged. GoBack, just below, only invokes f$1.
                    IntentUtils.addCalendarEvent(context, addReminder.title, addReminder.startDate, addReminder.endDate, addReminder.description);
                } else if (event instanceof UpcomingTestDriveState.Event.GoBack) {
                    ((DelegateInvokeFunction) this.f$1).invoke();
                } else if (event instanceof UpcomingTestDriveState.Event.Navigate) {
                    UpcomingTestDriveState.Event.Navigate navigate = (UpcomingTestDriveState.Event.Navigate) event;
                    // Navigate passes its latitude, longitude and title to IntentUtils.openRoute
                    // with the same Context.
                    IntentUtils.openRoute(context, navigate.latitude, navigate.longitude, navigate.title);
                } else {
                    if (!(event instanceof UpcomingTestDriveState.Event.ChangeDate)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // ChangeDate hands id, vin, brand and model to d on f$2. An event of any other
                    // type throws NoWhenBranchMatchedException.
                    UpcomingTestDriveState.Event.ChangeDate changeDate = (UpcomingTestDriveState.Event.ChangeDate) event;
                    ((z9.r_2) this.f$2).d(changeDate.id, changeDate.vin, changeDate.brand, changeDate.model);
                }
                return Unit.INSTANCE;
            default:
                s4.e_2.a_2 change = (s4.e_2.a_2) obj;
                // Each listener may be null, and in that case the value is dropped without error.
                // An s4.e_2.a_2.a_3 reaches no listener and is ignored, while an unknown subtype
                // throws.
                if (change instanceof s4.e_2.a_2.c_2) {
                    Function1 function1 = (Function1) this.f$0;
                    if (function1 != null) {
                        function1.invoke(change);
                    }
                } else if (change instanceof s4.e_2.a_2.d_2) {
                    Function1 function12 = (Function1) this.f$1;
                    if (function12 != null) {
                        function12.invoke(change);
                    }
                } else if (change instanceof s4.e_2.a_2.b_2) {
                    Function1 function13 = (Function1) this.f$2;
                    if (function13 != null) {
                        function13.invoke(change);
                    }
                } else if (!(change instanceof s4.e_2.a_2.a_3)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
        }
    }
}
