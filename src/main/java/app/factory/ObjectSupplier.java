/*
 * Returns a new object on every get() call: an empty Stack when $id is 0, otherwise a new Jb.a_2
 * instance.
 */
package app.factory;

import java.util.Stack;
import java.util.function.Supplier;

public final class ObjectSupplier implements Supplier {
    // Selects which object get() creates.
    public final int $id;

    public ObjectSupplier(int i) {
        this.$id = i;
    }

    @Override
    public final Object get() {
        switch ($id) {
            case 0:
                return new Stack<>();
            default:
                return new Jb.a_2();
        }
    }
}
