/*
 * Holds an optional click handler and a Click; on each invoke it passes that Click to the handler,
 * and does nothing when the handler is null.
 */
package app.core;

import sid.sdk.ui.models.root.Click;

public final class ClickCallback extends A9.q_2 implements z9.a_2 {
    public final z9.l_2 $onClick;
    public final Click $click;

    public ClickCallback(z9.l_2 function1, Click click) {
        super(0);
        this.$onClick = function1;
        this.$click = click;
    }

    @Override
    public final Object invoke() {
        z9.l_2 function1 = this.$onClick;
        if (function1 != null) {
            function1.invoke(this.$click);
        }
        return m9.E_2.a;
    }
}
