package app.update.ui

/** The forced-update screen's error dialog (NewVersionUiState.dialog). */
object NewVersionDialog
