/*
 * Formats the current moment as an ISO-8601 style timestamp with milliseconds and a colon inside
 * the zone offset, using a Locale built from the language code RU.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateTimeUtils {

    /**
     * Locale stores the language code in lower case, so this is the same locale as one built from
     * ru.
     */
    public static final Locale ruLocale = new Locale("RU");

    public static String formatNow() {
        Calendar calendar = Calendar.getInstance();
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
        // Z always prints a sign and four digits at the end, so length minus 2 always falls
        // between the offset's hours and minutes, whatever the local zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", ruLocale);
        StringBuilder sb = new StringBuilder(simpleDateFormat.format(time));
        // Turns the zone offset "+0300" into "+03:00"
        sb.insert(sb.length() - 2, ":");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "builder.toString()");
        return sb2;
    }
}
