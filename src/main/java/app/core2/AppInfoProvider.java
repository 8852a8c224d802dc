/*
 * Builds the AgentAppInfo value as one string of application label, version name and CPU ABI,
 * joined by single spaces. The label and the version name are each fetched once through
 * callSafely, using a callable that reads this provider's context. Each result is then kept in a
 * volatile field for later compute calls. getSource hands callSafely the SourceConfig given at
 * construction.
 */
package app.core2;

import android.content.Context;
import android.os.Build;

import internal.SourceConfig;
import source.ConfigSource;

import java.io.Serializable;

public final class AppInfoProvider extends BaseRequest implements SafeCaller {

    public volatile String appLabel;
    public volatile String versionName;

    public final Context context;
    public final SourceConfig source;

    public AppInfoProvider(final Context context,
                           final SourceConfig source) {
        super(FieldKey.AgentAppInfo);
        this.context = context;
        this.source = source;
    }

    @Override
    public final ConfigSource<?> getSource() {
        return this.source;
    }

    @Override
    public final Serializable compute() throws ProviderException {
        final StringBuilder sb = new StringBuilder();
        // A failed lookup comes back as null and leaves the field null, so the next compute call
        // tries again. Meanwhile StringBuilder writes the text null in its place, e.g. "null 1.2
        // arm64-v8a".
        if (this.appLabel == null) {
            final String appLabel = (String) this.callSafely(new AppLabelCallable(this));
            this.appLabel = appLabel;
        }
        sb.append(appLabel).append(" ");
        if (this.versionName == null) {
            final String versionName = (String) this.callSafely(new VersionNameCallable(this));
            this.versionName = versionName;
        }
        sb.append(versionName).append(" ").append(Build.CPU_ABI);
        return sb.toString();
    }
}
