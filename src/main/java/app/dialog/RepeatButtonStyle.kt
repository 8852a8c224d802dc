package app.dialog

/**
 * The look of an error dialog's repeat button, as the dialogs name it: DEFAULT fills it with the
 * primary colour, SECONDARY with the secondary one.
 */
enum class RepeatButtonStyle { DEFAULT, SECONDARY }
