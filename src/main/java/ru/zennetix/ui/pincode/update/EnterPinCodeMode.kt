package ru.zennetix.ui.pincode.update

/** Why the current PIN is asked for (route EnterPinCode): to change the PIN, or to add the fingerprint login. */
enum class EnterPinCodeMode { NORMAL, BIOMETRIC }
