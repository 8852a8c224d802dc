/*
 * Repeats a call to ErrorDialogKt.showErrorDialogWithDefaults with twelve captured arguments each
 * time it is invoked with a Composer. Three captured ints become the call's trailing ints. The
 * first gets bit 0 set before updateChangedFlags, the second goes through updateChangedFlags
 * unchanged, and the third is passed as it is. The field names match the constructor parameters
 * one to one, and the unsuffixed one is the default mask.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogWithDefaultsCallWrapper implements Function2 {
    public final Function0 $banner;
    public final Function0 $content;
    public final Function0 $description;
    public final boolean $enabled;
    public final Function0 $footer;
    public final RepeatButtonStyle $icon;
    public final boolean $isError;
    public final String $name;
    public final boolean $showIcon;
    public final String $supportingText;
    public final String $text;
    /**
     * Passed last and untouched, as the default mask.
     */
    public final int $updateChangedFlags;
    /**
     * First changed word; bit 0 is set on it before updateChangedFlags.
     */
    public final int $updateChangedFlags1;
    /**
     * Second changed word; only the first word gets bit 0 set, so this one goes into
     * updateChangedFlags as captured.
     */
    public final int $updateChangedFlags2;
    public final String $valueText;

    public ErrorDialogWithDefaultsCallWrapper(Function0 description, Function0 banner, Function0 footer, Function0 content, String name, boolean enabled, boolean showIcon, boolean isError, RepeatButtonStyle icon, String text, String supportingText, String valueText, int updateChangedFlags1, int updateChangedFlags2, int updateChangedFlags) {
        this.$description = description;
        this.$banner = banner;
        this.$footer = footer;
        this.$content = content;
        this.$name = name;
        this.$enabled = enabled;
        this.$showIcon = showIcon;
        this.$isError = isError;
        this.$icon = icon;
        this.$text = text;
        this.$supportingText = supportingText;
        this.$valueText = valueText;
        this.$updateChangedFlags1 = updateChangedFlags1;
        this.$updateChangedFlags2 = updateChangedFlags2;
        this.$updateChangedFlags = updateChangedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags1 | 1);
        // Twelve parameters at three bits each, plus bit 0, need 37 bits, which is more than one
        // int holds. That is why a second changed word exists and has to be refreshed as well.
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags2);
        int defaultMask = this.$updateChangedFlags;
        ErrorDialogKt.showErrorDialogWithDefaults(this.$description, this.$banner, this.$footer, this.$content, this.$name, this.$enabled, this.$showIcon, this.$isError, this.$icon, this.$text, this.$supportingText, this.$valueText, composer, flags, flags2, defaultMask);
        return Unit.INSTANCE;
    }
}
