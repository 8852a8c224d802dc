/*
 * Serves two roles, picked by which method is called. c casts the fields to a processor k and an
 * A_2 config, passes an O_2 task with the completer to the processor's b, and returns a label.
 * invoke instead passes the two fields to h on the given W2.b_2 state.
 */
package camera.processing;

import E.A_2;
import H.O_2;

public final class RendererInitializer implements O1.b_2.c_2, R2.l_2.a_2 {
    public final Object renderer;
    public final Object config;

    public RendererInitializer(Object renderer, Object config) {
        this.renderer = renderer;
        this.config = config;
    }

    @Override
    public Object c(O1.b_2.a_2 completer) {
        k processor = (k) this.renderer;
        processor.b(new O_2(processor, (A_2) this.config, completer, 1), new x.i_2());
        return "Init GlRenderer";
    }

    @Override
    public void invoke(Object state) {
        ((W2.b_2) state).h((W2.b_2.a_2) this.renderer, (c3.s_2) this.config);
    }
}
