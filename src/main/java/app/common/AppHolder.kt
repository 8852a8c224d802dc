package app.common

import android.app.Application

/** Holds the application for code that has no Context of its own; the application sets it when it starts. */
class AppHolder(val app: Application) {
    companion object {
        var instance: AppHolder? = null
    }
}
