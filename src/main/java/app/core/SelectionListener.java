/*
 * A one-argument listener that casts its item to s4.e_2.a_2.c_2 and returns m9.E_2.a without
 * acting on it.
 */
package app.core;

public final class SelectionListener extends A9.q_2 implements z9.l_2 {
    @Override
    public final Object invoke(Object item) {
        A9.o_2.g((s4.e_2.a_2.c_2) item, "it");
        return m9.E_2.a;
    }

    public SelectionListener(int i) {
        super(i);
    }
}
