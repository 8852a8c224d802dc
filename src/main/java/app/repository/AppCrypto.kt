package app.repository

/** The PIN and fingerprint store under the name the PIN screens import it by. */
typealias AppCrypto = BiometricTokenStore
