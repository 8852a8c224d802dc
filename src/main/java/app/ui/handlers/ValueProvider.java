/*
 * Supplies one value per kind code through Kotlin's Function0, building a new object on each
 * invoke for the kinds that create one. Kinds 0, 1, 2 and 7 return Unit. The others return a
 * regex, a component name, an HTTP client with default settings, or one of two date formats.
 */
package app.ui.handlers;

import android.content.ComponentName;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import okhttp3.OkHttpClient;
import app.profile2.EditProfileDataViewModel;

public final class ValueProvider implements Function0 {

    /**
     * Any kind outside 0 to 7 falls to default and gets the compact date format.
     */
    private final int kind;

    public ValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Matches a dot followed by three or four lowercase letters at the end of the
                // text. For example, "scan.jpeg" matches ".jpeg", while "scan.JPG" and
                // "scan.webp2" do not.
                return new Regex("\\.[a-z]{3,4}$");
            case 4:
                ComponentName componentNameCreateRelative = ComponentName.createRelative("ru.zennetix", "ru.zennetix.ui.main.AppActivityBlue");
                Intrinsics.checkNotNullExpressionValue(componentNameCreateRelative, "createRelative(...)");
                return componentNameCreateRelative;
            case 5:
                // Builds a client with default settings on every call; nothing is cached here.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                return new OkHttpClient(builder);
            case 6:
                // Locale.ROOT keeps the output independent of the device locale. The pattern gives
                // a two-digit day and month, a four-digit year with dot separators, and 24-hour
                // time.
                return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT);
            case 7:
                return Unit.INSTANCE;
            default:
                kotlin.Lazy dateFormat = EditProfileDataViewModel.dateFormatLazy;
                // Produces eight digits, day then month then year, with no separators.
                return new SimpleDateFormat("ddMMyyyy", Locale.ROOT);
        }
    }
}
