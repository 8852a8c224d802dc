/*
 * Dispatches on the stored class id: 0 renders StyledLabel and any other value renders BodyText.
 * Each receives the same text, modifier and long segments value, the invoking Composer, and the
 * stored value with its lowest bit set via updateChangedFlags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeTextLambda extends Lambda implements Function2 {
    public final int $r8$classId;
    public final Modifier modifier;
    public final long segments;
    public final String text;
    public final int value;

    /**
     * The last parameter selects the branch and the fourth is the flag value, so passing (s, m, j,
     * 2, 1) draws BodyText with flags updateChangedFlags(3).
     */
    public ComposeTextLambda(String str, Modifier modifier, long j, int i, int i2) {
        super(2);
        this.$r8$classId = i2;
        this.text = str;
        this.modifier = modifier;
        this.segments = j;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                AbstractSerialCoder.StyledLabel(this.text, this.modifier, this.segments, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                AbstractSerialCoder.BodyText(this.text, this.modifier, this.segments, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
