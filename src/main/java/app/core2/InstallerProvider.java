/*
 * Reports which installer package installed this app, caching the first non-null answer in a
 * volatile field.
 */
package app.core2;

import android.content.Context;

import fields.FieldKey;

import java.io.Serializable;

public final class InstallerProvider extends BaseRequest {

    public final Context context;

    public volatile String installerPackage = null;

    public InstallerProvider(final Context context) {
        super(FieldKey.InstallationSource);
        this.context = context;
    }

    @Override
    public final Serializable compute() throws ProviderException {
        if (this.installerPackage == null) {
            final String pkg = this.context.getPackageManager().getInstallerPackageName(this.context.getPackageName());
            // PackageManager returns null when no installer is recorded for the package. The
            // exception leaves the cached field null, so each later compute asks PackageManager
            // again.
            if (pkg == null) {
                throw new LocationException("pkg == null");
            } else {
                this.installerPackage = pkg;
            }
        }
        return this.installerPackage;
    }
}
