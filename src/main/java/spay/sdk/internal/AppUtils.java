package spay.sdk.internal;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import java.util.Locale;

import kotlin.coroutines.Continuation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import parsing.Composer;

import app.domain.TextResult;

import functions.Function1;

import imaging.FitMode;

import app.notification.Intrinsics;

import lang.NoWhenBranchException;

import platform.CompositionLocals;

import text.StringSearch;

import time.TimeSource;

import units.DensityScope;

import app.common.StringUtilsKt;

public final class AppUtils implements TimeSource {
    /**
     * Fields b to e are set before the callback runs, so the callback can override them. The flag
     * selects h(true, true) over d() to finish.
     */
    public static final void commitSlideTransaction(FragmentManager fragmentManager, boolean z, Function1 function1) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        a_2 fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.b = 2130772014;
        fragmentTransaction.c = 2130772015;
        fragmentTransaction.d = 2130772013;
        fragmentTransaction.e = 2130772016;
        function1.invoke(fragmentTransaction);
        if (z) {
            fragmentTransaction.h(true, true);
        } else {
            fragmentTransaction.d();
        }
    }

    /**
     * Each ratio is target over source: i3/i for width, i4/i2 for height. Ordinal 0 takes the
     * larger ratio, so both target sides are covered. Ordinal 1 takes the smaller, so the result
     * fits inside both. Example: 100x50 into 200x200 gives 2.0 and 4.0. A zero source side gives
     * Infinity or NaN.
     */
    public static final double computeScale(int i, int i2, int i3, int i4, FitMode fitMode) {
        double min;
        double d = (double) i3 / i;
        double d2 = (double) i4 / i2;
        int ordinal = fitMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                min = Math.min(d, d2);
            } else {
                throw new NoWhenBranchException();
            }
        } else {
            min = Math.max(d, d2);
        }
        return min;
    }

    /**
     * Reads density from the composition locals, so it is only valid while composing.
     */
    public static final float toPixels(float f, Composer composer) {
        composer.M(-2095859222);
        float px = ((DensityScope) composer.consume(CompositionLocals.LocalDensity)).toPx(f);
        composer.D();
        return px;
    }

    /**
     * Same density lookup as toPixels, returning the packed long from toDpSize.
     */
    public static final long toPackedSize(float f, Composer composer) {
        composer.M(522939370);
        long dpSize = ((DensityScope) composer.consume(CompositionLocals.LocalDensity)).toDpSize(f);
        composer.D();
        return dpSize;
    }

    public static final TextResult parseDeepLink(Intent intent) {
        String string;
        Uri data = intent.getData();
        if (data == null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                String string3 = extras.getString("deeplink");
                string = extras.getString("openlink");
                if ((string3 != null ? StringUtilsKt.nullIfBlank(string3) : null) != null) {
                    // Locale.ROOT keeps the lower-casing independent of the device language.
                    String lowerCase = string3.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    if (StringSearch.startsWith(lowerCase, "exampleclient", false)) {
                        if (!StringSearch.startsWith(string3, "exampleclient://openlink", true)) {
                            return new TextResult.Primary(string3);
                        }
                    }
                }
                // This http check is case-sensitive, unlike the scheme check above, and also
                // accepts https.
                return (string != null ? StringUtilsKt.nullIfBlank(string) : null) != null && StringSearch.startsWith(string, "http", false) ? new TextResult.Secondary(string) : null;
            }
            return null;
        }
        // With URI data present, extras are ignored entirely.
        string = data.toString();
        if ((string != null ? StringUtilsKt.nullIfBlank(string) : null) != null) {
            String lowerCase2 = string.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            if (StringSearch.startsWith(lowerCase2, "exampleclient", false)) {
                if (StringSearch.startsWith(string, "exampleclient://openlink", true)) {
                    return null;
                }
                return new TextResult.Primary(string);
            }
        }
        return null;
    }

    public static final void requireFrame(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "frame");
    }

    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
