/*
 * Function whose kind picks between a text transform and a semantics setup, both driven by the
 * captured text.
 */
package app.catalog.settings;

import app.common.StringUtilsKt;
import app.semantics.SemanticsBuilder;
import app.semantics.SemanticsHelper;
import app.text.TextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StringMapAction implements Function1 {
    public final int kind;
    public final String text;

    public StringMapAction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o) {
        if (kind == 0) {
            String it = (String) o;
            Intrinsics.checkNotNullParameter(it, "it");
            // The argument is only null-checked; the result depends only on text, which is
            // stripped to digits and passed with 9 to TextUtils.truncate.
            return TextUtils.truncate(9, StringUtilsKt.digitsOnly(text));
        }

        SemanticsBuilder builder = (SemanticsBuilder) o;
        SemanticsHelper.setText(builder, text);
        SemanticsHelper.setMaxLines(builder, 5);
        return Unit.INSTANCE;
    }
}
