/*
 * Holds the immutable state of the barrier list screen: a loading flag, the card models, at most
 * one open dialog, at most one pending one-shot event, and flags for the firework animation, shake
 * detection and the notification warning. Every field has a default, so BlockPostListState() is
 * the empty, not-loading start state.
 */
package app.blockpost

data class BlockPostListState(
    val loading: Boolean = false,
    val items: List<BlockPostCardModel> = listOf(),
    val dialog: Dialog? = null,
    val event: Event? = null,
    val showFireworkAnimation: Boolean = false,
    val detectShakes: Boolean = false,
    val showNotificationSettingsWarning: Boolean = false
) {

    sealed interface Dialog {

        data class ErrorDialog(val text: String) : Dialog

        data class NotificationSettingsWarningDialog(val title: String, val text: String) : Dialog

        /**
         * With no argument the dialog carries a fixed Russian failure message.
         */
        data class MessageDialog(val text: String = "Не удалось открыть шлагбаум") : Dialog

        data object InfoDialog : Dialog {

            override fun toString() = "Info"

        }

        data object EasterDialog : Dialog {

            override fun toString() = "Easter"

        }

        data object PriceInfoDialog : Dialog

    }

    sealed interface Event {

        data class ToastEvent(@JvmField val text: String) : Event

        data object NavigateBackEvent : Event

        /** The barrier to open: its key and its number. */
        data class OpenDialogEvent(@JvmField val id: String, @JvmField val route: Int) : Event

        data class VibrateEvent(@JvmField val time: Long) : Event

        data object OpenNotificationSettingsEvent : Event {

            override fun toString() = "OpenNotificationSettings"

        }

    }

}
