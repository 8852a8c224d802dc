/*
 * Builds a composed Modifier in one of two modes, chosen by which constructor ran. Mode 0 (content
 * plus Click) attaches a ClickCallback through androidx.compose.foundation.b_2.b. Mode 1 (a z9.a_2
 * key plus content) sets up an animatable from a remembered colorState and lets the content
 * function produce the Modifier. Both modes read composer slots with g() and build a value only
 * when the slot holds D0.l_2.a_2.a. The shared $key field holds a Click in mode 0 and a z9.a_2 in
 * mode 1.
 */
package app.core;

import androidx.compose.ui.Modifier;
import sid.sdk.ui.models.root.Click;

public final class ClickModifierLambda extends A9.q_2 implements z9.q_2 {
    /**
     * Set to 0 or 1 by the constructor; any value other than 0 takes the default branch in invoke.
     */
    public final int mode;
    public final Object $key;
    public final z9.l_2 $wrappedContent;

    public ClickModifierLambda(z9.a_2 key, z9.l_2 content) {
        super(3);
        this.mode = 1;
        this.$key = key;
        this.$wrappedContent = content;
    }

    public ClickModifierLambda(z9.l_2 content, Click click) {
        super(3);
        this.mode = 0;
        this.$wrappedContent = content;
        this.$key = click;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        switch (mode) {
            case 0: {
                Modifier $this$composed = (Modifier) receiver;
                D0.l_2 composer = (D0.l_2) composerArg;
                ((Number) changed).intValue();
                A9.o_2.g($this$composed, "$this$composed");
                // Group calls are paired: f(134775515) closes with the I() just before return, and
                // f(-492369756) closes with the I() after the slot read, so an early return
                // between them would leave a group open.
                composer.f(134775515);
                composer.f(-492369756);
                Object rememberedValue = composer.g();
                if (rememberedValue == D0.l_2.a_2.a) {
                    rememberedValue = A6.n_2.j(composer);
                }
                composer.I();
                k0.k interactionSource = (k0.k) rememberedValue;
                Modifier clickable = androidx.compose.foundation.b_2.b($this$composed, interactionSource, null, false, new ClickCallback(this.$wrappedContent, (Click) this.$key), 28);
                composer.I();
                return clickable;
            }
            default: {
                Modifier $this$composed2 = (Modifier) receiver;
                D0.l_2 composer2 = (D0.l_2) composerArg;
                ((Number) changed).intValue();
                composer2.M(759876635);
                Object rememberedValue2 = composer2.g();
                if (rememberedValue2 == D0.l_2.a_2.a) {
                    rememberedValue2 = B4.e_2.w((z9.a_2) this.$key);
                    composer2.E(rememberedValue2);
                }
                // The same colorState object is reused on later passes because its slot is filled
                // only when empty, and the animatable is seeded from the value's field a at that
                // first pass only.
                D0.u1_2 colorState = (D0.u1_2) rememberedValue2;
                Object rememberedValue3 = composer2.g();
                if (rememberedValue3 == D0.l_2.a_2.a) {
                    rememberedValue3 = new c0.b_2<>(new V0.c_2(((V0.c_2) colorState.getValue()).a), w0.H_2.b_5, new V0.c_2(w0.H_2.c), 8);
                    composer2.E(rememberedValue3);
                }
                c0.b_2 animatable = (c0.b_2) rememberedValue3;
                m9.E_2 unit = m9.E_2.a;
                boolean animatableChanged = composer2.m(animatable);
                Object effect = composer2.g();
                if (animatableChanged || effect == D0.l_2.a_2.a) {
                    effect = new w0.I_2(colorState, animatable, null);
                    composer2.E(effect);
                }
                D0.T_2.e(composer2, unit, (z9.p_2) effect);
                c0.m_2 animationState = animatable.c;
                boolean invalid$iv = composer2.L(animationState);
                Object it$iv = composer2.g();
                if (invalid$iv || it$iv == D0.l_2.a_2.a) {
                    it$iv = new P9.p_2(animationState, 8);
                    composer2.E(it$iv);
                }
                z9.a_2 state = (z9.a_2) it$iv;
                Modifier modifier2 = (Modifier) this.$wrappedContent.invoke(state);
                composer2.D();
                return modifier2;
            }
        }
    }
}
