/*
 * Resolves the application's display label for AppInfoProvider, reading the Context held by that
 * provider only when call runs.
 */
package app.core2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.concurrent.Callable;

public final class AppLabelCallable implements Callable {

    public final AppInfoProvider provider;

    public AppLabelCallable(final AppInfoProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object call() {
        final Context context = this.provider.context;
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A labelRes of 0 means no string resource id is set, so the label comes from
        // PackageManager; otherwise the resource id is resolved through the context.
        final int labelRes = applicationInfo.labelRes;
        return labelRes == 0 ? context.getPackageManager().getApplicationLabel(applicationInfo).toString()
                : context.getString(labelRes);
    }
}
