package ui.splash

/**
 * The splash screen's state (SplashScreenViewModel): the step the checks lead to, the dialog to show, and whether the
 * spinner turns.
 */
data class EmployeeListState(
    val paging: EmployeeListPaging? = null,
    val dialog: EmployeeListDialogState? = null,
    val isLoading: Boolean = false,
) {
    /** Where the checks lead (EventDispatcher maps each to a navigation callback). */
    sealed interface EmployeeListPaging {
        /** Leave the app. */
        object Exit : EmployeeListPaging

        /** Log in again. */
        object Logout : EmployeeListPaging

        /** Signed in and no start-up promotions to show: on to the next screen. */
        object Unlocked : EmployeeListPaging

        /** A newer version is required. */
        object Update : EmployeeListPaging

        /** Signed in: the start-up promotions come first. */
        object Locked : EmployeeListPaging

        /** The launcher icon changed: the app restarts. */
        object ChangeIcon : EmployeeListPaging
    }

    sealed interface EmployeeListDialogState {
        data class EmployeeListDialogError(val message: String) : EmployeeListDialogState

        data class EmployeeListDialogMessage(val text: String) : EmployeeListDialogState

        data class DialogWithAction(val text: String, val action: DialogAction) : EmployeeListDialogState {
            enum class DialogAction { AUTH, EXIT }
        }
    }
}
