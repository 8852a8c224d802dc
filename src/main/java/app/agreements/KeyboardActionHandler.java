package app.agreements;

import U0.j_2;

import kotlin.Unit;

import s0.h0_2;

public final class KeyboardActionHandler implements kotlin.jvm.functions.Function1 {
    public final boolean $clearFocus;
    public final j_2 $focusManager;
    public final kotlin.jvm.functions.Function0 $onDone;

    public KeyboardActionHandler(j_2 focusManager, boolean clearFocus, kotlin.jvm.functions.Function0 onDone) {
        this.$focusManager = focusManager;
        this.$clearFocus = clearFocus;
        this.$onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver is checked before the focus manager is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((h0_2) obj, "$this$KeyboardActions");
        $focusManager.o(false);
        // onDone runs only when clearFocus is true, and always after the focus manager call.
        if ($clearFocus) {
            $onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
