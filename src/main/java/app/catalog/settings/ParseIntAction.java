/*
 * Function over a String: kind 0 parses it with StringsKt.toIntOrNull and falls back to 0, while
 * any other kind only null-checks it and returns Unit.
 */
package app.catalog.settings;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ParseIntAction implements Function1 {
    public final int kind;

    public ParseIntAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        if (kind == 0) {
            Intrinsics.checkNotNullParameter(it, "it");
            Integer value = StringsKt.toIntOrNull(it);
            // e.g. "42" gives 42, while "4a" or "" give 0.
            return (value != null) ? (int) value : 0;
        }
        else {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }
    }
}
