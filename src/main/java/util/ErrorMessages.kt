package util

/** The text an error dialog shows for [this] (app.common.errorMessage as an extension, as the profile settings call it). */
fun Throwable.errorMessage(): String = app.common.errorMessage(this)
