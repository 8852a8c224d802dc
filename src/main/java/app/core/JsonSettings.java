package app.core;

import app.serialization.json.JsonOptionsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Configures a kotlinx.serialization Json builder with these options: indented output, unknown
 * keys skipped, alternative names honoured, invalid or null values for non-nullable fields with
 * defaults coerced to those defaults, and lenient parsing of non-strict input such as unquoted
 * strings.
 */
public final class JsonSettings extends Lambda implements Function1 {
    public static final JsonSettings INSTANCE = new JsonSettings(1);

    public JsonSettings(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonOptionsBuilder jsonBuilder = (JsonOptionsBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.prettyPrint = true;
        jsonBuilder.ignoreUnknownKeys = true;
        jsonBuilder.useAlternativeNames = true;
        jsonBuilder.coerceInputValues = true;
        jsonBuilder.lenient = true;
        return Unit.INSTANCE;
    }
}
