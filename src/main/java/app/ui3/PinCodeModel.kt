package app.ui3

data class PinCodeModel(
    val title: String = "Придумайте PIN-код",
    val filled: Int = 0,
    val total: Int = 4,
    val showButton: Boolean = false,
    val accentTitle: Boolean = false,
    val rightButtonScanMode: Boolean = false,
    /** The right (fingerprint) key shows: biometrics can be used and no digit is typed. */
    val canConfirm: Boolean = false,
) {
    /**
     * Enabled once at least one digit is filled, and always in scan mode.
     */
    val mainButtonEnable = filled > 0 || rightButtonScanMode
}
