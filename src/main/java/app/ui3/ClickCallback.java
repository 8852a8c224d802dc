package app.ui3;

import ru.zennetix.base.Analytics;

public final class ClickCallback implements z9.a_2 {
    public final int kind;
    public final z9.a_2 next;

    public ClickCallback(int kind, z9.a_2 next) {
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
                result = m9.E_2.a;
                break;
            default:
                // Every other kind accepts a null next and then does nothing.
                z9.a_2 callback = this.next;
                if (callback != null) {
                    callback.invoke();
                }
                 result = m9.E_2.a;
        }
        return result;
    }
}
