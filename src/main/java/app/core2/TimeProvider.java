/*
 * Returns one of two clock readings as a string, chosen by the mode given at construction.
 */
package app.core2;

import android.os.SystemClock;

import fields.FieldKey;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TimeProvider extends BaseRequest {

    public final int mode;

    public TimeProvider(final FieldKey key,
                        final int mode) {
        super(key);
        this.mode = mode;
    }

    @Override
    public final Serializable compute() {
        switch (this.mode) {
            case 0: {
                // seconds since boot
                return String.valueOf(TimeUnit.MILLISECONDS.toSeconds((SystemClock.elapsedRealtime())));
            }
            // default falls through into case 1, so every mode other than 0 yields the offset.
            default:
            case 1: {
                // offset of the default time zone in minutes
                final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
                final TimeZone timeZone = TimeZone.getDefault();
                // getOffset at the current instant includes daylight saving. A zone at UTC+3 gives
                // 10800000 ms and "180", and zones west of UTC give negative values. The
                // calendar's GMT zone does not affect getTimeInMillis.
                return Long.toString(
                        TimeUnit.MILLISECONDS.toMinutes(
                                (long) timeZone.getOffset(calendar.getTimeInMillis())));
            }
        }
    }
}
