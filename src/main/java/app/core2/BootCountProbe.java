package app.core2;

import android.content.Context;
import android.provider.Settings;

import java.io.Serializable;

/**
 * Reports the global boot_count setting as a boxed Integer for the BootCount field, read fresh
 * through the context's content resolver on each call.
 */
public final class BootCountProbe extends InfoProvider {
    public final Context context;

    public BootCountProbe(Context context) {
        super(fields.FieldKey.BootCount);
        this.context = context;
    }

    @Override
    public final Serializable fetchValue() throws ProviderException {
        try {
            return Settings.Global.getInt(this.context.getContentResolver(), "boot_count");
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting raises SettingNotFoundException, which is rethrown as
            // DataUnavailableException with the same message, so callers only handle provider
            // errors.
            throw new DataUnavailableException(e.getMessage());
        }
    }
}
