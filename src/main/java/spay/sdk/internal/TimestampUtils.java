/*
 * Formats the current local time to millisecond precision, using a shared locale built from "RU".
 */
package spay.sdk.internal;

import app.notification.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimestampUtils {

    public static final Locale locale;

    static {
        Locale US = new Locale("RU");
        locale = US;
    }

    // ISO-8601 timestamp with a colon in the zone offset.
    public static String currentTimestamp() {
        Calendar today = Calendar.getInstance();
        Date date = today.getTime();
        Intrinsics.checkNotNullExpressionValue(date, "getInstance().time");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale);
        StringBuilder sb = new StringBuilder(dateFormat.format(date));
        // The Z pattern yields an offset such as +0300. Inserting ':' two characters from the end
        // turns it into +03:00, so the result reads like ...T10:15:30.123+03:00.
        sb.insert(sb.length() - 2, ":");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "builder.toString()");
        return sb2;
    }
}
