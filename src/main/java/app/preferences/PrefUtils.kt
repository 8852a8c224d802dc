package app.preferences

import java.util.Locale

/** The app's settings read outside its preferences. */
object PrefUtils {
    /** The language the app is shown in, as a locale prefix: its code and the separator ("ru_", "en_"). */
    val lang: String get() = Locale.getDefault().language + "_"
}
