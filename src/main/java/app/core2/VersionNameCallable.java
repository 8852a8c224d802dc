/*
 * Reads this app's versionName from PackageManager for AppInfoProvider, using the Context held by
 * that provider.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

public final class VersionNameCallable implements Callable {

    public final AppInfoProvider provider;

    public VersionNameCallable(final AppInfoProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object call() {
        final Context context = this.provider.context;
        String versionName = "";
        try {
            // Flag 0 requests no extra package data. versionName itself can be null when the
            // package declares none, and that null is returned as is.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (final PackageManager.NameNotFoundException ignored) {
            // an unknown package yields an empty version
        }
        return versionName;
    }
}
