/*
 * Bundles five one-argument callbacks in one class, with kind choosing the body and three untyped
 * slots whose meaning changes per kind. Kinds 0, 3 and 4 take a new PagingState and write it into
 * a view model's state holder, together with a value that PagingController derives from a LoadMode
 * and an error-dialog factory. Kinds 1 and 2 and the default route a screen event to Function0 or
 * Function1 callbacks given at construction. Every kind returns Unit, and an event type that none
 * of the branches covers throws NoWhenBranchMatchedException.
 */
package employee.parking;

import Xa.d0_2;

import android.content.Context;

import app.calculator.list.DealCalculatorListState;
import app.calculator.list.DealCalculatorListViewModel;

import app.common.IntentUtils;
import app.common.RequestResult;

import app.fuel.GasStationListUiState;

import app.functions.ServiceDateManagerUiState;

import app.paging.LoadMode;
import app.paging.PagingController;
import app.paging.PagingState;

import app.spares.SparesUIState;

import inventory.sheet.InventorySheetState;
import inventory.sheet.InventorySheetViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventHandler implements Function1 {
    // selects which lambda body this instance runs
    public final int kind;
    /**
     * Holds a view model for kinds 0, 3 and 4, a Function0 for kind 1 and the default, and a
     * Context for kind 2; a mismatch fails with ClassCastException on invoke.
     */
    public final Object target;
    /**
     * Holds a LoadMode for kinds 0, 3 and 4, a Context for kind 1, a Function0 for kind 2 and a
     * Function1 for the default.
     */
    public final Object first;
    /**
     * Holds a RequestResult.ErrorResult for kinds 0, 3 and 4 and a Function0 for kinds 1, 2 and
     * the default.
     */
    public final Object second;

    public EventHandler(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        switch (kind) {
            case 0: {
                PagingState listState = (PagingState) obj;
                d0_2 uiState = ((EmployeeParkingViewModel) target).uiState;
                Object current;
                EmployeeParkingState state;
                EventItemFactory dialogFactory;
                // Each pass rebuilds the copy from a fresh getValue(), and the loop only ends once
                // h returns true for the value read and its copy, so every attempt starts from the
                // latest state.
                do {
                    Object value;
                    current = value = uiState.getValue();
                    state = (EmployeeParkingState) value;
                    // A new kind 0 factory is made on every pass; resultForMode gets it with the
                    // LoadMode from first, and its result is cast to CardContent and passed into
                    // the copy with listState.
                    dialogFactory = new EventItemFactory((RequestResult.ErrorResult) second, 0);
                } while (!uiState.h(current,
                        EmployeeParkingState.copy$default(state, listState, null, 0,
                                (EmployeeParkingState.CardContent) PagingController.resultForMode((LoadMode) first, dialogFactory), null, false, false, 238)));
                return Unit.INSTANCE;
            }
            case 1: {
                ServiceDateManagerUiState.Event event = (ServiceDateManagerUiState.Event) obj;
                // A null event fails here before any callback runs.
                Intrinsics.checkNotNullParameter(event, "event");
                // NavigateBack is a singleton matched with equals, and it invokes only target,
                // never onDone.
                if (event.equals(ServiceDateManagerUiState.Event.NavigateBack.INSTANCE)) {
                    ((Function0) target).invoke();
                } else {
                    boolean isReminder = event instanceof ServiceDateManagerUiState.Event.AddReminder;
                    Function0 onDone = (Function0) second;
                    if (isReminder) {
                        ServiceDateManagerUiState.Event.AddReminder reminder = (ServiceDateManagerUiState.Event.AddReminder) event;
                        // The calendar entry takes the reminder's title and its start and end
                        // times, together with a fixed description text; the Context comes from
                        // first, and onDone runs once the call returns.
                        IntentUtils.addCalendarEvent((Context) first, reminder.title, reminder.startTime, reminder.endTime,
                                "\u0415\u0441\u043b\u0438 \u0432\u0430\u0448\u0438 \u043f\u043b\u0430\u043d\u044b \u0438\u0437\u043c\u0435\u043d\u0438\u043b\u0438\u0441\u044c, \u043f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430 \u0441\u043e\u043e\u0431\u0449\u0438\u0442\u0435 \u043d\u0430\u043c \u043f\u043e \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0443 +7 000 000-00-00 \u0438\u043b\u0438 \u043f\u0435\u0440\u0435\u043d\u0435\u0441\u0438\u0442\u0435 \u0437\u0430\u043f\u0438\u0441\u044c \u0432 \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u043e\u043c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438.");
                        onDone.invoke();
                    } else {
                        // Apart from AddReminder and NavigateBack, only NavigateNext is accepted,
                        // and like a reminder it ends in onDone.
                        if (!event.equals(ServiceDateManagerUiState.Event.NavigateNext.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        onDone.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SparesUIState.Event event = (SparesUIState.Event) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                // The event's contents are not read: a fixed address is opened with target as the
                // Context.
                if (event instanceof SparesUIState.Event.NavigateToLink) {
                    IntentUtils.openLink((Context) target, "https://parts.example");
                } else if (event.equals(SparesUIState.Event.NavigateBack.INSTANCE)) {
                    ((Function0) first).invoke();
                } else {
                    // NavigateBack runs first and Idle runs second, so the two Function0 slots
                    // must be given in that order.
                    if (!event.equals(SparesUIState.Event.Idle.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function0) second).invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PagingState listState = (PagingState) obj;
                // Follows the same retry pattern as kind 0, this time on the inventory sheet view
                // model's state.
                d0_2 stateFlow = ((InventorySheetViewModel) target).state;
                Object current;
                InventorySheetState state;
                EventItemFactory dialogFactory;
                do {
                    Object value;
                    current = value = stateFlow.getValue();
                    state = (InventorySheetState) value;
                    // Factory kind 1 yields InventorySheetState.Dialog, which matches the cast
                    // below.
                    dialogFactory = new EventItemFactory((RequestResult.ErrorResult) second, 1);
                } while (!stateFlow.h(current,
                        InventorySheetState.copy$default(state, listState, false, false, null, null, 0, 0, null, false,
                                (InventorySheetState.Dialog) PagingController.resultForMode((LoadMode) first, dialogFactory), null, null, false, 15357)));
                return Unit.INSTANCE;
            }
            case 4: {
                PagingState listState = (PagingState) obj;
                // Follows the same retry pattern, on the deal calculator list view model's state.
                d0_2 stateFlow = ((DealCalculatorListViewModel) target).state;
                Object current;
                DealCalculatorListState state;
                EventItemFactory dialogFactory;
                do {
                    Object value;
                    current = value = stateFlow.getValue();
                    state = (DealCalculatorListState) value;
                    // Factory kind 2, like any kind other than 0 and 1, yields
                    // DealCalculatorListState.Dialog.
                    dialogFactory = new EventItemFactory((RequestResult.ErrorResult) second, 2);
                } while (!stateFlow.h(current,
                        DealCalculatorListState.copy$default(state, listState, 0, null,
                                (DealCalculatorListState.Dialog) PagingController.resultForMode((LoadMode) first, dialogFactory), null, false, 222)));
                return Unit.INSTANCE;
            }
            default: {
                GasStationListUiState.Event event = (GasStationListUiState.Event) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                // IdleEvent invokes target, NavigateToItem hands its id to first, and CloseEvent
                // invokes second.
                if (event.equals(GasStationListUiState.Event.IdleEvent.instance)) {
                    ((Function0) target).invoke();
                } else if (event instanceof GasStationListUiState.Event.NavigateToItem) {
                    // The id goes to the Function1 as a boxed Long.
                    Long id = ((GasStationListUiState.Event.NavigateToItem) event).id;
                    ((Function1) first).invoke(id);
                } else {
                    if (!event.equals(GasStationListUiState.Event.CloseEvent.instance)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function0) second).invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
