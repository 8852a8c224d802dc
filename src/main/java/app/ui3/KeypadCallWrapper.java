/*
 * Captures all arguments of a PinKeypad.drawKeypad call, including two changed masks and a
 * defaults mask, and replays that call when invoked with a Composer and an Int. The Int is unboxed
 * and ignored. Fourteen values are passed, more than one changed int holds, since Compose packs
 * the per-parameter changed flags for up to ten parameters into each int.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeypadCallWrapper implements Function2 {

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final Function1 onCheckedChange;

    public final boolean checked;

    public final Function0 onNextChange;

    public final float thumbSize;

    public final float valueRange;

    public final boolean decreaseIfOpposite;

    public final Function0 onSet;

    public final boolean primaryOption;

    public final boolean secondaryOption;

    public final float trackWidth;

    public final float trackHeight;

    public final androidx.compose.ui.graphics.Shape colors;

    /**
     * First changed mask, whose bit 0 is the force bit.
     */
    public final int changedBits;

    /**
     * Second changed mask, carrying flags for the later parameters only.
     */
    public final int changedBits1;

    /**
     * Passed to drawKeypad exactly as stored.
     */
    public final int defaultsBits;

    public KeypadCallWrapper(
        androidx.compose.ui.Modifier modifier,
        boolean enabled,
        Function1 onCheckedChange,
        boolean checked,
        Function0 onNextChange,
        float thumbSize,
        float valueRange,
        boolean decreaseIfOpposite,
        Function0 onSet,
        boolean primaryOption,
        boolean secondaryOption,
        float trackWidth,
        float trackHeight,
        androidx.compose.ui.graphics.Shape colors,
        int changedBits,
        int changedBits1,
        int defaultsBits) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
        this.onNextChange = onNextChange;
        this.thumbSize = thumbSize;
        this.valueRange = valueRange;
        this.decreaseIfOpposite = decreaseIfOpposite;
        this.onSet = onSet;
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
        this.trackWidth = trackWidth;
        this.trackHeight = trackHeight;
        this.colors = colors;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultsBits = defaultsBits;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();

        Composer composer = (Composer) obj;
        // Only the first mask gets bit 0 set, because the force bit lives in the first changed int
        // alone.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);

        // The second mask goes through updateChangedFlags without ORing in 1.
        int changedBits1 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits1);
        // All fourteen values go by position, so the field order must match drawKeypad's
        // parameters.
        PinKeypad.drawKeypad(
            this.modifier,
            this.enabled,
            this.onCheckedChange,
            this.checked,
            this.onNextChange,
            this.thumbSize,
            this.valueRange,
            this.decreaseIfOpposite,
            this.onSet,
            this.primaryOption,
            this.secondaryOption,
            this.trackWidth,
            this.trackHeight,
            this.colors,
            composer,
            changedBits,
            changedBits1,
            this.defaultsBits);

        return Unit.INSTANCE;
    }
}
