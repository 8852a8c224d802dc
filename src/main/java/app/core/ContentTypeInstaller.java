/*
 * Configuration block for an install call. It casts its argument to O8.f_2.a_2 and, when
 * W8.b_2.a_2.a is non-null, adds a Content-Type header on builder.a() with that value's string
 * form. When the value is null it returns Unit without changing the builder.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentTypeInstaller extends Lambda implements Function1 {

    public static final ContentTypeInstaller INSTANCE = new ContentTypeInstaller(1);

    public ContentTypeInstaller(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        O8.f_2.a_2 builder = (O8.f_2.a_2) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$install");
        List<String> list = W8.p_2.a;
        W8.b_2 defaultType = W8.b_2.a_2.a;
        Aa.a_2 ContentType = W8.b_2.a_2.a;
        // Adds the default Content-Type header to every request
        if (ContentType != null) {
            // The header value is whatever toString() of W8.b_2.a_2.a prints, and the header name
            // is the fixed text Content-Type.
            builder.a().d("Content-Type", ContentType.toString());
            Unit unit = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
