package ui.main;

import app.gallery.IndexTapHandler;
import kotlin.Unit;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 0 and 1 both pass (index, id) to callback, and any other kind wraps callback in an
 * IndexTapHandler.
 */
public final class DisposableCallbackFactory implements Function1 {
    public final int kind;
    public final Function callback;
    public final int index;

    public DisposableCallbackFactory(Function lazy, int index, int kind) {
        this.kind = kind;
        this.callback = lazy;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // callback must be a Function2 for these kinds and an Function1 for the default, or the cast
                // throws ClassCastException.
                int id = ((Integer) value).intValue();
                ((Function2) callback).invoke(Integer.valueOf(index), id);

                return Unit.INSTANCE;
            case 1:
                id = ((Integer) value).intValue();
                ((Function2) callback).invoke(Integer.valueOf(index), id);

                return Unit.INSTANCE;
            default:
                // Disposable effect: the returned handler is disposed with the effect
                return new IndexTapHandler(
                        index,
                        (Function1) callback
                );
        }
    }
}
