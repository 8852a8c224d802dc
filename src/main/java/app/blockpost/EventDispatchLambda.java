/*
 * Routes each block post list event to its side effect. Navigate-back runs the stored action, and
 * open-dialog passes its id and route to the handler. Toast and vibrate events use the context.
 * The notification-settings event opens the app settings screen. Any other event type throws
 * NoWhenBranchMatchedException, and every handled event returns Unit.
 */
package app.blockpost;

import android.content.Context;
import app.blockpost.BlockPostListState.Event;
import app.blockpost.BlockPostListState.Event.NavigateBackEvent;
import app.blockpost.BlockPostListState.Event.OpenDialogEvent;
import app.blockpost.BlockPostListState.Event.OpenNotificationSettingsEvent;
import app.blockpost.BlockPostListState.Event.ToastEvent;
import app.blockpost.BlockPostListState.Event.VibrateEvent;
import app.common.CommonUtilsKt;
import app.common.IntentUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatchLambda implements Function1 {
    public final Context context;
    /**
     * The field is declared as Object, but the constructor only accepts a Function0, so the cast
     * back in invoke holds.
     */
    public final Object action;
    public final Function2 handler;

    public EventDispatchLambda(Context context, Function0 action, Function2 handler) {
        this.action = action;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object o) {
        final Event event = (Event)o;
        Intrinsics.checkNotNullParameter(event, "event");
        // Singleton events are matched with equals and events that carry data with instanceof.
        if (event.equals(NavigateBackEvent.INSTANCE)) {
            ((Function0)this.action).invoke();
        }
        else if (event instanceof OpenDialogEvent) {
            final OpenDialogEvent openDialogEvent = (OpenDialogEvent)event;
            final String id = openDialogEvent.id;
            // route is a nullable Integer and is passed on without a check, so the handler has to
            // accept null.
            final Integer route = openDialogEvent.route;
            this.handler.invoke(id, route);
        }
        else if (event instanceof ToastEvent) {
            // The toast text and the vibration time come straight from the event, with no checks
            // here.
            CommonUtilsKt.showToast(this.context, ((ToastEvent)event).text);
        }
        else if (event instanceof VibrateEvent) {
            IntentUtils.vibrate(this.context, ((VibrateEvent)event).time);
        }
        else {
            // OpenNotificationSettingsEvent is the last accepted case. Any other type reaching
            // this point throws.
            if (!event.equals(OpenNotificationSettingsEvent.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            IntentUtils.openAppSettings(this.context);
        }
        return Unit.INSTANCE;
    }
}
