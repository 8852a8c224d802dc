/*
 * Runs one of two jobs, chosen by kind, when invoked as a no-argument function. Kind 0 checks the
 * stamp in app.startTimeMillis. If a PIN is enabled and the stamp is older than the limit, it sets
 * app.isInitialized and clears the API session. It always resets the stamp to zero and returns
 * Unit. Any other kind loads or creates an AES-256-GCM keyset kept in shared preferences under an
 * Android Keystore master key, and returns its Aead primitive.
 */
package app.navhost;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import app.repository.ApiRequests;
import app.repository.PinSettings;

import kotlin.Unit;

import ru.zennetix.base.App;

import kotlin.jvm.functions.Function0;

public final class AppBackgroundTask implements Function0 {
    public final App app;
    public final int kind;

    public AppBackgroundTask(App app, int i) {
        this.kind = i;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    App app = this.app;
                    if (app.startTimeMillis > 0) {
                        PinSettings pinSettings = PinSettings.instance;
                        // PinSettings is created lazily and stored as the shared instance, so
                        // later calls reuse the same object.
                        if (pinSettings == null) {
                            pinSettings = new PinSettings();
                            PinSettings.instance = pinSettings;
                        }
                        // More than three minutes since the recorded time.
                        if (pinSettings.getPinEnabled() && System.currentTimeMillis() - app.startTimeMillis > 180000) {
                            // For example, a stamp of 1,000,000 ms checked at 1,200,000 ms leaves
                            // a gap of 200,000 ms, which exceeds 180,000, so the session is
                            // cleared. A gap of exactly 180,000 would not clear it.
                            app.isInitialized = true;
                            ApiRequests.setSession(null);
                        }
                    }
                    // The stamp is reset on every pass, so each stamp is checked once, and a later
                    // call with no new stamp skips the check at the zero test.
                    app.startTimeMillis = 0L;
                    return Unit.INSTANCE;
                default:
                    App app2 = this.app;
                    AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder();
                    builder.withSharedPref(app2, "pin_secured_keyset", "pin_secured_key_preference");
                    com.google.crypto.tink.proto.KeyTemplate template = AeadKeyTemplates.AES256_GCM;
                    KeyTemplate.OutputPrefixType prefixType;
                    // Maps the proto prefix enum onto Tink's KeyTemplate enum by ordinal. Ordinals
                    // 1 to 4 give TINK, LEGACY, RAW and CRUNCHY, and ordinal 0 or any other value
                    // throws.
                    switch (template.getOutputPrefixType().ordinal()) {
                        case 1:
                            prefixType = KeyTemplate.OutputPrefixType.TINK;
                            break;
                        case 2:
                            prefixType = KeyTemplate.OutputPrefixType.LEGACY;
                            break;
                        case 3:
                            prefixType = KeyTemplate.OutputPrefixType.RAW;
                            break;
                        case 4:
                            prefixType = KeyTemplate.OutputPrefixType.CRUNCHY;
                            break;
                        default:
                            throw new IllegalArgumentException("Unknown output prefix type");
                    }
                    builder.withKeyTemplate(KeyTemplate.create(template.getTypeUrl(), template.getValue().toByteArray(), prefixType));
                    // This Android Keystore key encrypts the keyset held in shared preferences,
                    // and build() reads the stored keyset or creates one from the template above.
                    builder.withMasterKeyUri("android-keystore://pin_secured_key");
                    AndroidKeysetManager manager = builder.build();
                    KeysetHandle handle;
                    synchronized (manager) {
                        handle = manager.getKeysetHandle();
                    }
                    return handle.getPrimitive(Aead.class);
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the keyset code, such as GeneralSecurityException or
            // IOException, leave here without being wrapped or declared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable be thrown as is. The declared
        // RuntimeException return only lets callers write throw, and it is never produced.
        throw (T) thrown;
    }
}
