/*
 * Acts as a keyboard-action handler that runs onAction only when enabled was true at construction;
 * it returns Unit either way.
 */
package app.ui3;

public final class KeyboardActionsCallback implements kotlin.jvm.functions.Function1 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onAction;

    public KeyboardActionsCallback(kotlin.jvm.functions.Function0 onAction, boolean enabled) {
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.foundation.text.KeyboardActionScope scope = (androidx.compose.foundation.text.KeyboardActionScope) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
        // When enabled is false the action is dropped, and it stays that way because the field is
        // final.
        if (this.enabled) {
            this.onAction.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
