/*
 * Creates one of four objects depending on switchCase, using the provider object stored with it:
 * an ErrorHandler, an AppContextHolder around a held Context, a CardStyleDefaults, or, for any
 * other case, a MappedFactory over a map taken from a MapSource.
 */
package spay.sdk.internal;

import android.content.Context;

import app.actions.ActionHandler;
import app.concurrency.CardStyle;
import app.core2.MappedFactory;
import app.inject.DependencyFactory;
import app.inject.MapSource;
import app.inject.ValueHolder;

import java.util.Map;

public final class SwitchProvider implements DependencyFactory {
    public final int switchCase;
    public final Object provider;

    /**
     * The expected type of provider depends on switchCase; a mismatch fails with a
     * ClassCastException only when get runs.
     */
    public SwitchProvider(Object provider, int switchCase) {
        this.switchCase = switchCase;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.switchCase) {
            case 0:
                ActionHandler actionHandler = (ActionHandler) this.provider;

                // The cast and the getClass call only make a null or wrong-typed provider fail;
                // the returned object does not use the provider.
                actionHandler.getClass();
                return new ErrorHandler();
            case 1:
                ValueHolder holder = (ValueHolder) this.provider;
                Context context = (Context) holder.value;

                return new AppContextHolder(context);
            case 2:
                CardStyle cardStyle = (CardStyle) this.provider;

                cardStyle.getClass();
                return new CardStyleDefaults();
            default:
                Map map = (Map) ((MapSource) this.provider).get();

                return new MappedFactory(map);
        }
    }
}
