package app.blockpost

data class BlockPostListUIState(
    val loading: Boolean = false,
    val items: List<BlockPostCardModel> = listOf(),
    val dialog: Dialog? = null,
    val event: Event? = null,
    val showFireworkAnimation: Boolean = false,
    val detectShakes: Boolean = false,
    val showNotificationSettingsWarning: Boolean = false
) {

    /**
     * At most one dialog is shown at a time. Confirming an Easter dialog reloads the list.
     * Confirming an Error or NotificationSettingsWarning also sends NavigateBack. Any other dialog
     * just closes.
     */
    sealed interface Dialog {

        data class Error(val text: String) : Dialog

        data class NotificationSettingsWarning(val title: String, val text: String) : Dialog

        data class Message(val text: String = "Не удалось открыть шлагбаум") : Dialog

        data object Info : Dialog {

            override fun toString() = "Info"

        }

        data object Easter : Dialog {

            override fun toString() = "Easter"

        }

        data class PriceInfo(val title: String) : Dialog

    }

    /**
     * Events are one-shot. Once the screen handles one, refresh() sets it back to null, so it is
     * not handled a second time.
     */
    sealed interface Event {

        data class Toast(val text: String) : Event

        data object NavigateBack : Event

        data class OpenDialog(val id: String, val route: Int) : Event

        data class Vibrate(val time: Long) : Event

        data object OpenNotificationSettings : Event {

            override fun toString() = "OpenNotificationSettings"

        }

    }

}
