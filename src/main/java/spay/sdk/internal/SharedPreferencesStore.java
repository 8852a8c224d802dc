/*
 * Key-value string store backed by Android SharedPreferences, where getPreferences may return null
 * and StoreDefaults supplies static bodies that implementations can delegate the other three
 * methods to.
 */
package spay.sdk.internal;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public interface SharedPreferencesStore {

    public final class StoreDefaults {

        /**
         * Throws MissingPreferenceException when no preferences are available; with a null value
         * nothing is written and no exception is raised.
         */
        public static void putStringOrThrow(SharedPreferencesStore store, String key, String value) {
            Unit result;
            SharedPreferences preferences = store.getPreferences();
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                if (value != null) {
                    editor.putString(key, value);
                } else if (value != null) {
                    throw InvalidValueException.INSTANCE;
                }
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, without reporting failures.
                editor.apply();
                editor.apply();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result == null) {
                throw MissingPreferenceException.INSTANCE;
            }
        }

        /**
         * A null preferences object makes this a silent no-op; otherwise all keys are removed in
         * one editor batch, and an empty array applies no changes.
         */
        public static void removeAllKeys(SharedPreferencesStore store, String[] keys) {
            SharedPreferences preferences = store.getPreferences();
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                for (String key : keys) {
                    editor.remove(key);
                }
                editor.apply();
                editor.apply();
            }
        }

        /**
         * Returns the stored value, else defVal; throws MissingPreferenceException when
         * preferences are null or both are null, so an absent key with defVal null throws, while
         * defVal x returns x.
         */
        public static Object getStringOrThrow(SharedPreferencesStore store, String key, String defVal) {
            SharedPreferences preferences = store.getPreferences();
            if (preferences != null) {
                String string = preferences.getString(key, defVal);
                if (string != null) {
                    return string;
                }
            }
            throw MissingPreferenceException.INSTANCE;
        }
    }

    SharedPreferences getPreferences();
    void removeKeys(String[] keys);
    Object getString(String key, String defVal);
    void putString(String key, String value);
}
