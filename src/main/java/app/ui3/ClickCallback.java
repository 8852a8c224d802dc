package app.ui3;

import ru.zennetix.base.Analytics;

public final class ClickCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 next;

    public ClickCallback(int kind, kotlin.jvm.functions.Function0 next) {
        this.kind = kind;
        this.next = next;
    }
    @Override
    public final Object invoke() {
       Object result;
        switch (this.kind){
            case 0:
                // The singleton is created lazily, so logging never runs against a null instance.
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                Analytics.logEvent(Analytics.ArchiveEvent.LOYALTY_OK_CLICK);
                // The event is logged before next runs. Kind 0 calls next without a null check, so
                // it needs a non-null next.
                this.next.invoke();
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                // Every other kind accepts a null next and then does nothing.
                kotlin.jvm.functions.Function0 callback = this.next;
                if (callback != null) {
                    callback.invoke();
                }
                 result = kotlin.Unit.INSTANCE;
        }
        return result;
    }
}
