/*
 * TimerControl whose only state is the processing flag, which starts true. start and release clear
 * it, pause and stop set it, and isActive reports it.
 */
package spay.sdk.internal;

public final class ProcessingGuard implements TimerControl {
    public final EventDispatcher reducer;
    public boolean processing;

    public ProcessingGuard(EventDispatcher reducer) {
        this.reducer = reducer;
        this.processing = true;
    }

    @Override
    public final void start() {
        this.processing = false;
    }

    @Override
    public final void stop() {
        // The EmptyEvent is dispatched before the flag is set, so isActive still returns the
        // earlier value during that dispatch.
        this.reducer.dispatch(AppEvent.EmptyEvent.INSTANCE);
        this.processing = true;
    }

    @Override
    public final void pause() {
        this.processing = true;
    }

    @Override
    public final boolean isActive() {
        return this.processing;
    }

    @Override
    public final void release() {
        this.processing = false;
    }
}
