/*
 * Holds the arguments of one showCallErrorDialog call so that Compose can run the same call again
 * when it recomposes that scope. The constructor fills the fields once, and nothing changes them
 * afterwards. invoke takes the Composer, works out fresh flags from the stored changed word and
 * calls showCallErrorDialog with every stored value, in field order.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for showCallErrorDialog. Nine values are captured and passed on in constructor
 * order, with one changed word.
 */
public final class CallErrorDialogCallWrapper implements Function2 {
    public final Function0 $primaryAction;
    public final Function0 $secondaryAction;
    public final Function0 $supportingActionContent;
    public final androidx.compose.ui.text.AnnotatedString $shape;
    public final boolean $enabled;
    public final RepeatButtonStyle $colors;
    public final String $stateContent;
    public final String $state;
    public final String $supportingActionText;
    /**
     * This is the bit word from the first call; invoke sets its lowest bit before each restart, so
     * a stored 0b0110 goes to updateChangedFlags as 0b0111.
     */
    public final int $changed;

    public CallErrorDialogCallWrapper(Function0 primaryAction, Function0 secondaryAction, Function0 supportingActionContent, androidx.compose.ui.text.AnnotatedString shape, boolean enabled, RepeatButtonStyle colors, String stateContent, String state, String supportingActionText, int changed) {
        this.$primaryAction = primaryAction;
        this.$secondaryAction = secondaryAction;
        this.$supportingActionContent = supportingActionContent;
        this.$shape = shape;
        this.$enabled = enabled;
        this.$colors = colors;
        this.$stateContent = stateContent;
        this.$state = state;
        this.$supportingActionText = supportingActionText;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The second argument is unboxed but its value is dropped; the flags come only from
        // $changed.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Setting the lowest bit forces the restarted body to run. The other bits of $changed pass
        // through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The trailing 0 is the same on every restart, while flags is recomputed from $changed
        // each time.
        ErrorDialogKt.showCallErrorDialog(this.$primaryAction, this.$secondaryAction, this.$supportingActionContent, this.$shape, this.$enabled, this.$colors, this.$stateContent, this.$state, this.$supportingActionText, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
