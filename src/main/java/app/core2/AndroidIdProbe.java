package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.io.Serializable;

/**
 * Supplies the device's Settings.Secure android_id string for the OS_ID field, reading it through
 * the context's content resolver on every fetchValue call.
 */
public final class AndroidIdProbe extends InfoProvider {
    public final Context context;

    public AndroidIdProbe(Context context) {
        super(fields.FieldKey.OS_ID);
        this.context = context;
    }

    @Override
    @SuppressLint({"HardwareIds"})
    public final Serializable fetchValue() throws ProviderException {
        // Whatever the resolver returns, including null, is handed back as is; this probe never
        // throws ProviderException itself.
        return Settings.Secure.getString(this.context.getContentResolver(), "android_id");
    }
}
