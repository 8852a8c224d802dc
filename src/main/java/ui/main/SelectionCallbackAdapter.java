/*
 * Binds index as the first argument of a Function2: invoke takes an Integer id, calls
 * callback(index, id) and returns Unit, so with index 4 and id 9 the callback gets (4, 9).
 */
package ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionCallbackAdapter implements Function1 {
    public final Function2 callback;
    public final int index;

    public SelectionCallbackAdapter(Function2 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object invoke(Object o) {
        int id = ((Integer) o).intValue();

        callback.invoke(Integer.valueOf(index), Integer.valueOf(id));
        return Unit.INSTANCE;
    }
}
