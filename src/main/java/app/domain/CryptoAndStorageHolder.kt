/*
 * Holds the AppCrypto singleton, which must already be initialised or construction throws, and the
 * PinSettings singleton, created and stored on first use.
 */
package app.domain

import app.repository.AppCrypto
import app.repository.PinSettings

class CryptoAndStorageHolder {
    val appCrypto = AppCrypto.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")
    val storage = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
}
