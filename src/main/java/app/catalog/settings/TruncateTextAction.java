/*
 * Function over a String: kind 0 keeps at most its first three characters, while any other kind
 * only null-checks it and returns Unit.
 */
package app.catalog.settings;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TruncateTextAction implements Function1 {
    public final int kind;

    public TruncateTextAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        if (kind == 0) {
            Intrinsics.checkNotNullParameter(it, "it");
            // e.g. "12345" gives "123", and "12" stays "12".
            return StringsKt.take(it, 3);
        }
        else {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }
    }
}
