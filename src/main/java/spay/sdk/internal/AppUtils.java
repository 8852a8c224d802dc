/*
 * Static helpers for the SDK's UI and entry code. They commit a fragment transaction with slide
 * animations, compute an image scale factor from source and target sizes, convert sizes through
 * the current Compose density, and turn an incoming Intent into a DeepLink. The helpers keep no
 * state and don't depend on each other. The two Compose helpers take a Composer and read the
 * density from the composition locals, so they only work during composition.
 */
package spay.sdk.internal;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import java.util.Locale;

import kotlin.coroutines.Continuation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.compose.runtime.Composer;

import app.domain.DeepLink;

import kotlin.jvm.functions.Function1;

import coil.size.Scale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.text.StringsKt;


import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import ru.zennetix.R;

import app.common.StringUtilsKt;

public final class AppUtils {
    /**
     * Begins a transaction, lets the callback fill it with operations, then commits it. z picks
     * commitAllowingStateLoss, which avoids the exception that commit throws after the host has
     * saved its state, but the change is lost if that saved state is later restored.
     */
    public static final void commitSlideTransaction(FragmentManager fragmentManager, boolean z, Function1 function1) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This runs before the callback because custom animations apply only to operations added
        // after this call; moving it below the invoke would leave the caller's fragment changes
        // unanimated.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        function1.invoke(fragmentTransaction);
        if (z) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }

    /**
     * Scale factor that maps an i by i2 source onto an i3 by i4 target. Each axis ratio is target
     * over source, and the fit mode picks one. For a 100x200 source and a 50x50 target the ratios
     * are 0.5 and 0.25: ordinal 0 returns 0.5, which covers the target and overflows one axis, and
     * ordinal 1 returns 0.25, which fits inside. A zero source side gives Infinity or NaN, since
     * the division is done in double.
     */
    public static final double computeScale(int i, int i2, int i3, int i4, Scale fitMode) {
        double min;
        double d = (double) i3 / i;
        double d2 = (double) i4 / i2;
        int ordinal = fitMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                min = Math.min(d, d2);
            } else {
                // Any ordinal other than the two handled here throws.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            min = Math.max(d, d2);
        }
        return min;
    }

    /**
     * Multiplies a dp value by the density of the current composition, so with density 2.75 a
     * value of 16 becomes 44 pixels. The replace-group start and end calls must stay paired around
     * the read.
     */
    public static final float toPixels(float f, Composer composer) {
        composer.startReplaceGroup(-2095859222);
        float px = ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity() * f;
        composer.endReplaceGroup();
        return px;
    }

    /**
     * Same density lookup as toPixels, returning the size in sp as a packed TextUnit.
     */
    public static final long toPackedSize(float f, Composer composer) {
        composer.startReplaceGroup(522939370);
        // Dividing by the font scale cancels the user's text scaling. With font scale 1.3, 13
        // becomes 10 sp, which renders at the size 13 sp would have at scale 1.0.
        long dpSize = TextUnitKt.getSp(f / ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getFontScale());
        composer.endReplaceGroup();
        return dpSize;
    }

    /**
     * Reads the link from the Intent data URI first and falls back to the extras only when there
     * is no URI. Null means there is no usable link.
     */
    public static final DeepLink parseDeepLink(Intent intent) {
        String string;
        Uri data = intent.getData();
        if (data == null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                String string3 = extras.getString("deeplink");
                string = extras.getString("openlink");
                if ((string3 != null ? StringUtilsKt.emptyAsNull(string3) : null) != null) {
                    String lowerCase = string3.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    if (StringsKt.startsWith(lowerCase, "exampleclient", false)) {
                        if (!StringsKt.startsWith(string3, "exampleclient://openlink", true)) {
                            return new DeepLink.Primary(string3);
                        }
                    }
                }
                // The openlink extra is used only when it is non-empty and starts with lowercase
                // http, which also admits https. An uppercase HTTP link yields null.
                return (string != null ? StringUtilsKt.emptyAsNull(string) : null) != null && StringsKt.startsWith(string, "http", false) ? new DeepLink.Secondary(string) : null;
            }
            return null;
        }
        string = data.toString();
        if ((string != null ? StringUtilsKt.emptyAsNull(string) : null) != null) {
            String lowerCase2 = string.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            if (StringsKt.startsWith(lowerCase2, "exampleclient", false)) {
                if (StringsKt.startsWith(string, "exampleclient://openlink", true)) {
                    return null;
                }
                return new DeepLink.Primary(string);
            }
        }
        return null;
    }

    /**
     * Only rejects a null continuation and does nothing more.
     */
    public static final void requireFrame(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "frame");
    }

    /**
     * Wall-clock milliseconds since the epoch, which can jump if the device clock is changed.
     */
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
