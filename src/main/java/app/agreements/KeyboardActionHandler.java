/*
 * Keyboard action callback. Each call clears focus without forcing it, then runs $onDone only when
 * $clearFocus is true.
 */
package app.agreements;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;

import androidx.compose.foundation.text.KeyboardActionScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionHandler implements Function1 {
    public final boolean $clearFocus;
    public final FocusManager $focusManager;
    public final Function0 $onDone;

    public KeyboardActionHandler(FocusManager focusManager, boolean clearFocus, Function0 onDone) {
        this.$focusManager = focusManager;
        this.$clearFocus = clearFocus;
        this.$onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws if the receiver scope is null. The scope itself is not used further.
        Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
        $focusManager.clearFocus(false);
        // Despite its name, $clearFocus does not control focus clearing, which the line above does
        // on every call. It only decides whether $onDone runs.
        if ($clearFocus) {
            $onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
