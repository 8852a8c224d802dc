package app.icons

import ru.zennetix.R

/** The app's icons that screens name by their meaning. */
object AppIcons {
    val Call = R.drawable.ic_call
}
