package app.agreements;

import U0.j_2;

import m9.E_2;

import s0.h0_2;

public final class KeyboardActionHandler implements z9.l_2 {
    public final boolean $clearFocus;
    public final j_2 $focusManager;
    public final z9.a_2 $onDone;

    public KeyboardActionHandler(j_2 focusManager, boolean clearFocus, z9.a_2 onDone) {
        this.$focusManager = focusManager;
        this.$clearFocus = clearFocus;
        this.$onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver is checked before the focus manager is touched.
        A9.o_2.g((h0_2) obj, "$this$KeyboardActions");
        $focusManager.o(false);
        // onDone runs only when clearFocus is true, and always after the focus manager call.
        if ($clearFocus) {
            $onDone.invoke();
        }
        return E_2.a;
    }
}
