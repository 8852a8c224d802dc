package ui.main;

import app.gallery.IndexTapHandler;
import m9.E_2;
import m9.f_2;
import z9.l_2;
import z9.p_2;

/**
 * Kinds 0 and 1 both pass (index, id) to callback, and any other kind wraps callback in an
 * IndexTapHandler.
 */
public final class DisposableCallbackFactory implements l_2 {
    public final int kind;
    public final f_2 callback;
    public final int index;

    public DisposableCallbackFactory(f_2 lazy, int index, int kind) {
        this.kind = kind;
        this.callback = lazy;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // callback must be a p_2 for these kinds and an l_2 for the default, or the cast
                // throws ClassCastException.
                int id = ((Integer) value).intValue();
                ((p_2) callback).invoke(Integer.valueOf(index), id);

                return E_2.a;
            case 1:
                id = ((Integer) value).intValue();
                ((p_2) callback).invoke(Integer.valueOf(index), id);

                return E_2.a;
            default:
                // Disposable effect: the returned handler is disposed with the effect
                return new IndexTapHandler(
                        index,
                        (l_2) callback
                );
        }
    }
}
