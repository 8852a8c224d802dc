package ui.common

/** What ui.main.NavControllerFlagCallback case 2 sets: a screen's flag (the callback's other cases pop a nav controller). */
interface FlagController {
    fun setFlag(flag: Boolean)
}
