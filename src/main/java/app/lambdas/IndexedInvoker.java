/*
 * Adapts a two-argument action to a one-argument callback by passing the fixed index first and the
 * received Integer second.
 */
package app.lambdas;

public final class IndexedInvoker implements kotlin.jvm.functions.Function1 {

    public final kotlin.jvm.functions.Function2 action;

    public final int index;

    public IndexedInvoker(kotlin.jvm.functions.Function2 action, int index) {
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Integer argument fails here, before action runs.
        Integer value = (Integer) obj;
        value.intValue();
        this.action.invoke(this.index, value);
        return kotlin.Unit.INSTANCE;
    }
}
