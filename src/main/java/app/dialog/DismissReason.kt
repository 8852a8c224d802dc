package app.dialog

/** Why a dialog asks before closing a screen; EXIT: leaving a form unfinished. */
enum class DismissReason { EXIT }
