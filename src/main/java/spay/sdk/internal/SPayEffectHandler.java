/*
 * Holds an EventDispatcher as reducer and passes 24 to AbstractSerialCoder, adding no behavior of
 * its own here.
 */
package spay.sdk.internal;

import app.core.AbstractSerialCoder;

public final class SPayEffectHandler extends AbstractSerialCoder {
    public final EventDispatcher reducer;

    public SPayEffectHandler(EventDispatcher eventDispatcher) {
        super(24);
        this.reducer = eventDispatcher;
    }
}
