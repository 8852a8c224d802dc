/*
 * Routes each of six EmployeeListPaging events to one handler. Exit, Logout, Unlocked, Update and
 * Locked each call their own stored callback, and ChangeIcon restarts the app through the stored
 * Context. An event matching none of them throws NoWhenBranchMatchedException, and a null event
 * fails the parameter check before any comparison.
 */
package ui.splash;

import android.content.Context;

import app.common.IntentUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatcher implements Function1 {

    public final Function0 onFirst;

    public final Function0 onSecond;

    public final Function0 onThird;

    public final Function0 onFourth;

    /**
     * Called for the Locked event.
     */
    public final Function0 pageAction;

    /**
     * Used only by the ChangeIcon branch to restart the app.
     */
    public final Context context;

    public EventDispatcher(Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, Function0 pageAction, Context context) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.pageAction = pageAction;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        EmployeeListState.EmployeeListPaging event = (EmployeeListState.EmployeeListPaging) obj;
        Intrinsics.checkNotNullParameter(event, "event");
        // Each check compares with equals against a singleton instance, and the first match runs
        // exactly one handler.
        if (event.equals(EmployeeListState.EmployeeListPaging.Exit.INSTANCE)) {
            this.onFirst.invoke();
        } else if (event.equals(EmployeeListState.EmployeeListPaging.Logout.INSTANCE)) {
            this.onSecond.invoke();
        } else if (event.equals(EmployeeListState.EmployeeListPaging.Unlocked.INSTANCE)) {
            this.onThird.invoke();
        } else if (event.equals(EmployeeListState.EmployeeListPaging.Update.INSTANCE)) {
            this.onFourth.invoke();
        } else if (event.equals(EmployeeListState.EmployeeListPaging.Locked.INSTANCE)) {
            this.pageAction.invoke();
        } else {
            if (!event.equals(EmployeeListState.EmployeeListPaging.ChangeIcon.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            IntentUtils.restartApp(this.context);
        }
        return Unit.INSTANCE;
    }
}
