/*
 * Captures the ten arguments and two flag words of one ComposeHelpers.ImageCard call so that
 * invoking the lambda with a Composer calls ImageCard again with the same values. Field names are
 * kept, but what matters is position: invoke passes the values in constructor order.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import m1.j_2$a_2$a;

public final class ElkTextContent extends Lambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final float fontSize;
    public final long timeoutMillis;
    public final float lineHeight;
    public final j_2$a_2$a textStyle;
    public final float letterSpacing;
    public final W0.z_2 fontWeight;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Parameter order matches ImageCard: string, modifier, float, long, float, style, float,
     * weight, two callbacks, then two flag words.
     */
    public ElkTextContent(String str, Modifier modifier2, float f, long j, float f2, j_2$a_2$a textStyle, float f3, W0.z_2 fontWeight, Function0 function0, Function0 function02, int i, int i2) {
        super(2);
        this.text = str;
        this.modifier = modifier2;
        this.fontSize = f;
        this.timeoutMillis = j;
        this.lineHeight = f2;
        this.textStyle = textStyle;
        this.letterSpacing = f3;
        this.fontWeight = fontWeight;
        this.onClick = function0;
        this.onLongClick = function02;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first flag word gets the lowest bit set before normalising.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second flag word is normalised unchanged, with no extra bit.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        String str = this.text;
        Modifier modifier = this.modifier;
        float f = this.fontSize;
        long j = this.timeoutMillis;
        float f2 = this.lineHeight;
        j_2$a_2$a textStyle = this.textStyle;
        float f3 = this.letterSpacing;
        W0.z_2 fontWeight = this.fontWeight;
        Function0 function0 = this.onClick;
        Function0 function02 = this.onLongClick;
        // Both normalised flag words follow the Composer, matching ImageCard's two-word flag
        // parameters.
        ComposeHelpers.ImageCard(str, modifier, f, j, f2, textStyle, f3, fontWeight, function0, function02, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
