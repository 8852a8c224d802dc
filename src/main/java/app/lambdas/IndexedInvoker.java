package app.lambdas;

public final class IndexedInvoker implements z9.l_2 {

    public final z9.p_2 action;

    public final int index;

    public IndexedInvoker(z9.p_2 action, int index) {
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer value = (Integer) obj;
        value.intValue();
        Integer num = this.index;
        this.action.invoke(num, value);
        return m9.E_2.a;
    }
}
