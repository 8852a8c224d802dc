/*
 * Provides encrypted SharedPreferences stored under "SPAY_ENCRYPTED_DATA"; the StoreDefaults
 * helpers reach them through getSpaySdkPreferences. retryInitialize builds a master key under a
 * fixed alias and opens the encrypted file with it. On failure it clears the plain preferences of
 * that name and tries again. preferences stays null until an attempt succeeds, and retryCount
 * lives on across calls.
 */
package spay.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.GeneralSecurityException;

import A9.Intrinsics;
import d4.MasterKey;
import m9.Result;
import m9.ResultKt;
import m9.Unit;

public final class EncryptedPreferencesStore implements SharedPreferencesStore {
    public final Context context;
    public SharedPreferences preferences;
    public int retryCount;

    public EncryptedPreferencesStore(Context context) {
        this.context = context;
    }

    /**
     * Throws IllegalArgumentException if the builder already has a key scheme, or if the alias
     * derived from the spec differs from the builder's alias.
     */
    public final MasterKey buildMasterKey() throws IOException, GeneralSecurityException {
        // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT; the key is a 256-bit AES-GCM key with no
        // padding, and using it does not need user authentication.
        KeyGenParameterSpec build = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setUserAuthenticationRequired(false).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(\n            Mas…lse)\n            .build()");
        MasterKey.Builder builder = new MasterKey.Builder(this.context, "_androidx_security_master_key_");
        if (builder.c != null) {
            throw new IllegalArgumentException("KeyGenParamSpec set after setting a KeyScheme");
        }
        String alias = MasterKey.Builder.a_3.a(build);
        String str = builder.a;
        if (str.equals(alias)) {
            builder.b = build;
            return builder.build();
        }
        throw new IllegalArgumentException("KeyGenParamSpec's key alias does not match provided alias (" + str + " vs " + MasterKey.Builder.a_3.a(build));
    }

    // Retries creating the encrypted preferences, wiping the stored data after each failed attempt.
    public final void retryInitialize() {
        Context context = this.context;
        this.retryCount++;
        Gf.a_2.a.g("ENCRYPT_SP count of try : " + this.retryCount);
        // count is the value after the increment. A fresh store tries with counts 1 through 10. A
        // later call on a store already at 10 tries once with count 11 and does not recurse.
        int count = this.retryCount;
        Unit done = null;
        // On the tenth attempt the field is cleared before trying, so if that attempt also fails,
        // getSpaySdkPreferences returns null afterwards.
        if (10 == count) {
            this.preferences = null;
        }
        Object result;
        try {
            result = d4.a_2.a(context, "SPAY_ENCRYPTED_DATA", buildMasterKey().a);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        boolean failed = result instanceof Result.Failure;
        // Each failed attempt wipes the stored entries of that name, so the next attempt starts
        // from an empty file.
        if (failed) {
            context.getSharedPreferences("SPAY_ENCRYPTED_DATA", 0).edit().clear().apply();
        }
        SharedPreferences preferences = (SharedPreferences) (failed ? null : result);
        if (preferences != null) {
            this.preferences = preferences;
            done = Unit.INSTANCE;
        }
        // Calls itself until an attempt succeeds or the tenth attempt has been made.
        if (done == null && count < 10) {
            retryInitialize();
        }
    }

    @Override // spay.sdk.internal.SharedPreferencesStore
    public final Object getStringOrThrow(String key, String value) {
        return SharedPreferencesStore.StoreDefaults.getStringOrThrow(this, key, value);
    }

    @Override // spay.sdk.internal.SharedPreferencesStore
    public final void putStringOrThrow(String key, String value) {
        SharedPreferencesStore.StoreDefaults.putStringOrThrow(this, key, value);
    }

    @Override // spay.sdk.internal.SharedPreferencesStore
    public final void removeKeys(String[] keys) {
        SharedPreferencesStore.StoreDefaults.removeKeys(this, keys);
    }

    @Override // spay.sdk.internal.SharedPreferencesStore
    public final SharedPreferences getSpaySdkPreferences() {
        // Null until some attempt has succeeded, and again after a failed tenth attempt.
        return this.preferences;
    }
}
