/*
 * Creates one of several objects on demand, chosen by $$fenotypeClassCode: serializers for two
 * singleton destinations, a pattern, an API service or a date formatter. Every call builds a new
 * instance, and branch 3 builds a complete HTTP client and Retrofit service each time.
 */
package ui.bonus.adding;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlinx.serialization.internal.ObjectSerializer;
import ru.zennetix.data.network.ApiService;
import ui.splash.StartPromotion;

public final class ServiceFactoryLambda implements Function0 {
    public final int $$fenotypeClassCode;

    public ServiceFactoryLambda(int i) {
        this.$$fenotypeClassCode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$$fenotypeClassCode) {
            case 0:
                return new ObjectSerializer<>("ru.zennetix.ui.bonus.adding.AddBonusFeedback", AddBonusFeedback.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer<>("ru.zennetix.ui.splash.StartPromotion", StartPromotion.INSTANCE, new Annotation[0]);
            case 2:
                // Matches a dot or comma followed by zero or more digits. In "12,50" it matches
                // ",50", and in "7." it matches ".".
                return new Regex("[.,]\\d*");
            case 3:
                // The base URL, client and converter are all set on this builder before build is
                // called, and build requires a base URL.
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl("https://api.example/");
                OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                // 100 seconds gives 100000 ms. All three timeouts use this same value, and they
                // must be set before the builder is passed to the OkHttpClient below.
                Duration duration = Duration.ofSeconds(100L);
                Intrinsics.checkNotNullExpressionValue(duration, "ofSeconds(...)");
                long timeoutMillis = duration.toMillis();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                builder2.readTimeout(timeoutMillis, unit);
                Duration duration2 = Duration.ofSeconds(100L);
                Intrinsics.checkNotNullExpressionValue(duration2, "ofSeconds(...)");
                builder2.connectTimeout(duration2.toMillis(), unit);
                Duration duration3 = Duration.ofSeconds(100L);
                Intrinsics.checkNotNullExpressionValue(duration3, "ofSeconds(...)");
                builder2.writeTimeout(duration3.toMillis(), unit);
                builder.client(new OkHttpClient(builder2));
                builder.addConverterFactory(GsonConverterFactory.create());
                return (ApiService) builder.build().create(ApiService.class);
            default:
                // Codes above 3 and negative codes land here. The pattern gives day, month and
                // four-digit year, then 24-hour hours and minutes. Locale.ROOT keeps the output
                // independent of the device language. Each call returns a new SimpleDateFormat, so
                // callers do not share one instance of that non-thread-safe class.
                return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT);
        }
    }
}
