/*
 * One class backs two composable callbacks, chosen by kind: kind 0 draws ElkCardList from a list,
 * and kind 1 draws HeaderText from a string. Each constructor fixes kind and stores its arguments
 * in shared Object-typed fields, which invoke casts back according to kind.
 */
package app.core;

import java.util.List;

public final class ComposeContentWrapper extends A9.q_2 implements z9.p_2 {
    /**
     * Set to 0 by the list constructor and 1 by the string constructor. Any value other than 0
     * takes the HeaderText branch.
     */
    public final int kind;
    public final Object content;
    public final long iconColor;
    public final z9.l_2 onAction;
    public final Object progress;
    /**
     * Field names do not match their contents. In both constructors, text holds the modifier,
     * textAlign holds the change flags, and progress holds either the function or the I1.h_2
     * value.
     */
    public final androidx.compose.ui.e_2 text;
    public final int textAlign;

    public ComposeContentWrapper(androidx.compose.ui.e_2 modifier2, List list, long j, z9.p_2 function2, z9.l_2 function1, int i) {
        super(2);
        this.kind = 0;
        this.text = modifier2;
        this.content = list;
        this.iconColor = j;
        this.progress = function2;
        this.onAction = function1;
        this.textAlign = i;
    }

    public ComposeContentWrapper(String str, androidx.compose.ui.e_2 modifier2, I1.h_2 h_2Var, long j, z9.l_2 function1, int i) {
        super(2);
        this.kind = 1;
        this.content = str;
        this.text = modifier2;
        this.progress = h_2Var;
        this.iconColor = j;
        this.onAction = function1;
        this.textAlign = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                D0.l_2 composer = (D0.l_2) obj;
                ((Number) obj2).intValue();
                // Bit 1 is set in the stored flags before the call, the same as in the other
                // branch.
                int updateChangedFlags = D0.x1_2.c(this.textAlign | 1);
                ElkContentKt.ElkCardList(this.text, (List) this.content, this.iconColor, (z9.p_2) this.progress, this.onAction, composer, updateChangedFlags);
                return m9.E_2.a;
            default:
                D0.l_2 composer2 = (D0.l_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = D0.x1_2.c(this.textAlign | 1);
                String str = (String) this.content;
                long j = this.iconColor;
                z9.l_2 function1 = this.onAction;
                AbstractSerialCoder.HeaderText(str, this.text, (I1.h_2) this.progress, j, function1, composer2, updateChangedFlags2);
                return m9.E_2.a;
        }
    }
}
