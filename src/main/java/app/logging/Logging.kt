package app.logging

/** The app's log trees: a [Tree] takes each message handed to it ([LogTree] writes it to logcat). */
object Logging {
    interface Tree {
        fun log(message: String)
    }
}
