package app.repository

/** Names of the PIN lock's storage. */
object UnlockConstants {
    /** The private preferences file that holds the encrypted session, its salt and the failure count. */
    const val ANDROID_KEYSTORE_ALIAS = "unlock_store"
}
