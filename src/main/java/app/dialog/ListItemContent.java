/*
 * Holds every argument of one ConfirmDialogKt.ConfirmDialog call and repeats that call when
 * invoked with a Composer. Four strings, four Function0 slots and two booleans are passed in
 * constructor order, and only the first changed word is rebuilt.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemContent implements Function2 {
    public final String $badgeText;
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    public final Function0 $headlineContent;
    public final Function0 $leadingContent;
    public final boolean $selected;
    public final String $supportingText;
    public final Function0 $supportingTextContent;
    public final String $text;
    public final Function0 $trailingContent;
    public final String $valueText;

    public ListItemContent(String text, String supportingText, Function0 leadingContent, Function0 trailingContent, Function0 headlineContent, Function0 supportingTextContent, boolean enabled, boolean selected, String valueText, String badgeText, int changed, int changed1) {
        this.$text = text;
        this.$supportingText = supportingText;
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$headlineContent = headlineContent;
        this.$supportingTextContent = supportingTextContent;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$valueText = valueText;
        this.$badgeText = badgeText;
        // First changed word; invoke sets bit 0 on it before updateChangedFlags.
        this.$changed = changed;
        // Second int, passed after the flags exactly as captured.
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The argument order here must match the constructor's: two strings, four Function0 slots,
        // two booleans, then valueText and badgeText. Swapping any two fields of the same type
        // would still compile and would silently mix up the dialog's inputs.
        ConfirmDialogKt.ConfirmDialog(this.$text, this.$supportingText, this.$leadingContent, this.$trailingContent, this.$headlineContent, this.$supportingTextContent, this.$enabled, this.$selected, this.$valueText, this.$badgeText, composer, flags, this.$changed1);
        return Unit.INSTANCE;
    }
}
