/*
 * Holds six deferred actions, each built from two captured objects whose types depend on kind, and
 * runs one when invoked with no arguments. The actions reload a barrier view model, normalize a
 * string, submit a dialog comment, navigate to a survey start route, reset the field status for
 * the current vehicle form page, or launch a coroutine that scrolls a pager back.
 */
package app.blockpost;

import app.addvehicle.AddVehicleUIState;
import app.addvehicle.FieldState;
import kotlinx.coroutines.BuildersKt;
import app.domain.LoadResult;
import app.domain.MultiNavAction;
import app.inventory3.ItemDetailsDialogModel;
import app.notification.Intrinsics;
import app.survey.ScreenRoutes;
import app.survey.SurveyFragment;
import app.ui3.CalendarScrollToPreviousJob;
import functions.Function0;
import functions.Function1;
import lang.Unit;
import navargs.FlowConversions;
import navigation.NavController;
import pager.PagerState;
import parsing.ComposeState;
import parsing.MutableState3;
import scope.EmployeeListConfig;
import snapshots.StateMap;
import text.StringNormalizer;
import text.Strings;

public final class DeferredActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // load can run twice in one call: once when the last result is a
                // NotificationResult, and again when the second function returns true. The two
                // checks are independent of each other.
                final BarrierViewModel barrierViewModel = (BarrierViewModel)this.first;
                if (barrierViewModel.loadState instanceof LoadResult.NotificationResult) {
                    barrierViewModel.load();
                }
                // second must return a non-null Boolean, or unboxing fails.
                if ((boolean)((Function0)this.second).invoke()) {
                    barrierViewModel.load();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                return ((StringNormalizer)this.first).normalize((String)this.second);
            }
            case 2: {
                final ItemDetailsDialogModel model = (ItemDetailsDialogModel)this.first;
                // The comment is read from the state at invocation time, so the latest value is
                // the one submitted.
                final Object comment = ((MutableState3)this.second).getValue();
                ((Function1)model.onSubmitComment).invoke(comment);
                return Unit.INSTANCE;
            }
            case 3: {
                // Replaces the id placeholder in the start route with the survey id taken from the
                // fragment's lazy value. If that placeholder is {id}, the route survey/{id} with
                // id 42 becomes survey/42.
                final String route = Strings.replace(ScreenRoutes.startRoute, FlowConversions.placeholder("id"), (String)((SurveyFragment)this.second).lazyModel.getValue(), false);
                ((NavController)this.first).navigate(route, new MultiNavAction(2));
                return Unit.INSTANCE;
            }
            case 4: {
                final ComposeState state = (MutableState3)this.second;
                final StateMap stateMap = (StateMap) this.first;
                // Looks up the field state for the current page, and leaves pages without an entry
                // untouched.
                final MutableState3 mutableState3 = (MutableState3) stateMap.get(((AddVehicleUIState)state.getValue()).page);
                if (mutableState3 != null) {
                    final Object current = stateMap.get(((AddVehicleUIState)state.getValue()).page);
                    Intrinsics.checkNotNull(current);
                    // The status is reset to None and the existing enabled flag is kept. For
                    // example, a disabled field with an error becomes disabled with None.
                    mutableState3.setValue(new FieldState(((FieldState)((MutableState3)current).getValue()).enabled, FieldState.Status.None.INSTANCE));
                }
                return Unit.INSTANCE;
            }
            default: {
                // launch returns at once with an empty context and default start, so invoke does
                // not wait for the scroll to finish.
                BuildersKt.launch((EmployeeListConfig)this.first, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CalendarScrollToPreviousJob((PagerState)this.second, null));
                return Unit.INSTANCE;
            }
        }
    }
}
