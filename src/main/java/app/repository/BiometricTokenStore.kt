/*
 * Keeps an encrypted session token in a private SharedPreferences file and opens it either with a
 * PIN or with raw master key bytes. It also keeps a keystore AES key for biometric unlock. Both
 * unlock paths check a shared failure count first, clear it on success and raise it on failure.
 * Once the count reaches three, every entry in the file is wiped and IllegalStateException is
 * thrown. createBiometricCipher generates the keystore key and saves the IV chosen by its encrypt
 * cipher; createDecryptCipher later reads that same key and IV, so it has to run after it.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit
import crypto.keyset.TokenCipher
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber
import android.app.Application

class BiometricTokenStore(app: Application) {

    /** The store's cipher (the PIN set-up encrypts the session with it). */
    val cipher: TokenCipher get() = cipherLazy.value

    /**
     * Created on first use and shared by the cipher property and both decrypt methods.
     */
    private val cipherLazy: Lazy<TokenCipher> =
        lazy {
            TokenCipher(app)
        }
    private val preferencesLazy: Lazy<PreferencesHolder> =
        lazy { PreferencesHolder(app) }



    @Synchronized
    @Suppress("MemberVisibilityCanBePrivate")
    fun deriveKeyAndDecrypt(password: String): Pair<String, SecretKey>? {
        // Throws before any work is done if three failures are already counted.
        checkAttemptLimit()
        var result: Pair<String, SecretKey>? = null
        val salt = Base64.decode(
            getPreferencesHolder().getPreferences().getString("salt", null),
            Base64.DEFAULT
        )
        // The key comes from the PIN and the stored salt. This step is outside the try, so a
        // failure here is not counted as an attempt.
        val keyBytes = CryptoUtils.deriveKey(password.toCharArray(), salt)
        try {
            val tokenData = Base64.decode(
                getPreferencesHolder().getPreferences().getString("token", null),
                Base64.DEFAULT
            )

            val tokenEncrypted = cipherLazy.value.decrypt(tokenData, keyBytes.encoded)
            // A correct PIN clears the failure count, so earlier wrong attempts stop counting
            // toward the limit. The token text is returned paired with the derived key.
            getPreferencesHolder().getPreferences().edit {
                remove("count")
            }
            result = Pair(String(tokenEncrypted), keyBytes)
        } catch (e: GeneralSecurityException) {
            // Only GeneralSecurityException is counted here. If count is 1, it becomes 2 and null
            // is returned. If count is 2, it becomes 3, and the next check wipes the file and
            // throws instead of returning null.
            getPreferencesHolder().getPreferences().edit {
                putInt(
                    "count",
                    getPreferencesHolder().getPreferences().getInt("count", 0) + 1
                )
            }
            checkAttemptLimit()
        }

        return result
    }

    @Synchronized
    @Suppress("MemberVisibilityCanBePrivate")
    fun decryptToken(masterKeyBytes: ByteArray): String? {
        checkAttemptLimit()
        var result: String? = null
        try {
            val tokenData = Base64.decode(
                getPreferencesHolder().getPreferences().getString("token", null),
                Base64.DEFAULT
            )
            val tokenEncrypted = cipherLazy.value.decrypt(tokenData, masterKeyBytes)
            getPreferencesHolder().getPreferences().edit {
                remove("count")
            }
            result = String(tokenEncrypted)
        } catch (e: Exception) {
            // Unlike the PIN path, any Exception counts as a failed attempt here, including one
            // from decoding the stored token.
            getPreferencesHolder().getPreferences().edit {
                putInt(
                    "count",
                    getPreferencesHolder().getPreferences().getInt("count", 0) + 1
                )
            }
            checkAttemptLimit()
        }

        return result
    }

    /**
     * Drops the key and keeps only the token text. Null means a wrong PIN while the count is still
     * under the limit.
     */
    fun unlockWithPin(pin: String): String? =
        deriveKeyAndDecrypt(pin)?.component1()

    // Wipes all stored data once three failed attempts have been counted
    private fun checkAttemptLimit() {
        val tryCount = getPreferencesHolder().getPreferences().getInt("count", 0)
        if (tryCount >= 3) {
            getPreferencesHolder().getPreferences().edit {
                // clear() removes every key in this file, including salt, token, biometric_key and
                // key_iv, so neither unlock path can succeed afterwards.
                clear()
            }
            throw IllegalStateException("AppCrypto try count equals or more 3")
        }
    }

    /**
     * Opens the preferences file lazily, in private mode, under the name
     * UnlockConstants.ANDROID_KEYSTORE_ALIAS.
     */
    class PreferencesHolder(app: Application) {
        private val preferences: Lazy<SharedPreferences> =
            lazy {
                app.getSharedPreferences(
                    UnlockConstants.ANDROID_KEYSTORE_ALIAS,
                    Context.MODE_PRIVATE
                )
            }

        @Suppress("MemberVisibilityCanBePrivate")
        fun getPreferences(): SharedPreferences = preferences.value
    }

    fun getPreferencesHolder(): PreferencesHolder = preferencesLazy.value

    fun getBiometricKey(): ByteArray =
        Base64.decode(
            getPreferencesHolder().getPreferences().getString("biometric_key", ""),
            Base64.DEFAULT)

    fun saveBiometricKey(key: ByteArray) {
        getPreferencesHolder().getPreferences().edit {
            putString("biometric_key", Base64.encodeToString(key, Base64.DEFAULT))
        }
    }

    /**
     * Needs createBiometricCipher to have run first, because the biometric_key alias and the
     * key_iv entry come from there. The key requires user authentication, so the returned cipher
     * can only be used after the user authenticates.
     */
    fun createDecryptCipher(): Cipher? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        val secretKey = keyStore.getKey("biometric_key", null)

        // With NoPadding, data passed through this cipher must be whole 16-byte AES blocks.
        return Cipher.getInstance("AES/CBC/NoPadding").apply {
            val base64iv = getPreferencesHolder().getPreferences().getString(
                "key_iv", null
            )
            init(
                Cipher.DECRYPT_MODE,
                secretKey,
                IvParameterSpec(Base64.decode(base64iv, Base64.DEFAULT))
            )
        }
    }

    /**
     * A failure while generating the key is logged and returns null. The later steps are outside
     * the try, so their errors reach the caller.
     */
    fun createBiometricCipher(): Cipher? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        try {
            keyStore.load(null)
            val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                "biometric_key",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            val keyGen = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
            keyGen.init(keyGenParameterSpec.build())
            keyGen.generateKey()
        }  catch (e: Exception) {
            Timber.e(e)
            return null
        }
        keyStore.load(null)
        val secretKey = keyStore.getKey("biometric_key", null)
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        // No IV is given here, so the cipher picks one; the IV is saved below for
        // createDecryptCipher to use.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)

        getPreferencesHolder().getPreferences().edit {
            putString("key_iv", Base64.encodeToString(cipher.getIV(), Base64.DEFAULT))
        }
        return cipher
    }

    companion object {
        var instance: BiometricTokenStore? = null
    }
}
