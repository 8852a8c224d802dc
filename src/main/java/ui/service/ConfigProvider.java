/*
 * Zero-argument factory whose product depends on kind: a serializer for the LLCService object,
 * Unit, a new OkHttpClient, or a regex. Apart from Unit, each call builds a fresh object, so
 * callers that want one shared client must keep it themselves.
 */
package ui.service;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlinx.serialization.internal.ObjectSerializer;
import okhttp3.OkHttpClient;

public final class ConfigProvider implements Function0 {
    public final int kind;

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ObjectSerializer<>("ru.zennetix.ui.service.type.LLCService", LLCService.INSTANCE, new Annotation[0]);
            case 1:
                return Unit.INSTANCE;
            case 2: {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                // The call timeout, 30 seconds, as the app's clients set it. The unit is null-checked
                // first.
                builder.callTimeout(30L, unit);
                return new OkHttpClient(builder);
            }
            // Example: "a/b/c" yields "c". Text with no slash, or ending in a slash, gives no
            // match, because the lookbehind needs a slash before one or more non-slash characters
            // at the end.
            default:
                // matches the last path segment
                return new Regex("(?<=/)[^/]+$");
        }
    }
}
