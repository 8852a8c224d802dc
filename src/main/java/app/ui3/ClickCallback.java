/*
 * Runs a follow-up callback for a click and picks its behaviour by kind: kind 0 first records a
 * loyalty confirmation event through Analytics, and any other kind only forwards. Both paths
 * return Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.zennetix.base.Analytics;

public final class ClickCallback implements Function0 {
    public final int kind;
    public final Function0 next;

    public ClickCallback(int kind, Function0 next) {
        this.kind = kind;
        this.next = next;
    }
    @Override
    public final Object invoke() {
       Object result;
        switch (this.kind){
            case 0:
                if (Analytics.getInstance() == null) {
                    Analytics.setInstance(new Analytics());
                }
                Analytics.logEvent(Analytics.ArchiveEvent.LOYALTY_OK_CLICK);
                // Unlike the default branch, next is called here with no null check, so kind 0
                // needs a non-null next. It runs only after the event has been logged.
                this.next.invoke();
                result = Unit.INSTANCE;
                break;
            default:
                Function0 callback = this.next;
                // For other kinds a null next is allowed, and then the click does nothing further.
                if (callback != null) {
                    callback.invoke();
                }
                 result = Unit.INSTANCE;
        }
        return result;
    }
}
