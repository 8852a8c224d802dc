package ui.main;

import m9.E_2;
import z9.l_2;
import z9.p_2;

/**
 * Forwards a received Integer id to callback with the fixed index, as (index, id).
 */
public final class SelectionCallbackAdapter implements l_2 {
    public final p_2 callback;
    public final int index;

    public SelectionCallbackAdapter(p_2 callback, int index) {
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
