package ui.main;

import m9.E_2;
import z9.l_2;
import z9.p_2;

/**
 * Passes (index, id) to callback, like SelectionCallbackAdapter. An argument that is not an
 * Integer throws ClassCastException.
 */
public final class IndexCallbackAdapter implements l_2 {
    public final p_2 callback;
    public final int index;

    public IndexCallbackAdapter(p_2 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object invoke(Object o) {
        int id = ((Integer) o).intValue();
        callback.invoke(Integer.valueOf(index), Integer.valueOf(id));
        return E_2.a;
    }
}
