/*
 * Runs the startup checks behind the splash screen and turns their outcome into one screen state.
 * load starts a chain in viewModelScope: a settings event is fetched first, only Success leads to
 * the auth-state check, and only a status that is neither in work nor revoked leads to the user
 * fetch. Every outcome passes through emit, which writes it to the state flow or, while the
 * animation runs, parks it in pendingAction for onAnimationsEnded to replay.
 */
package ui.splash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.RequestResult
import app.common.execute
import app.domain.AuthStatus
import app.domain.SettingsEvent
import app.navhost.BaseViewModel
import app.repository.ApiRequests
import app.repository.SessionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SplashScreenViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * One outcome of the checks: Event carries a paging target, Dialog carries a dialog to show.
     */
    sealed interface Action {
        data class Event(val value: EmployeeListState.EmployeeListPaging) : Action
        data class Dialog(val value: EmployeeListState.EmployeeListDialogState) : Action
    }

    /**
     * Route arguments decoded from the saved state; only skipPromotion is read, in loadUser.
     */
    private val args: Splash = savedStateHandle.toRoute()

    private val state = MutableStateFlow(EmployeeListState())
    val stateFlow = state.asStateFlow()

    private val mutex = SplashSettings()
    /**
     * Read at construction; the !! throws if no instance is set by then.
     */
    private val profileRepository: SessionRepository = SessionRepository.instance!!
    private val errorTracker = ApiRequests

    /**
     * Set only by onAnimationsEnded and never reset, so once true every later emit goes straight
     * to the state.
     */
    private var isVisible = false

    // Holds the last action while the screen is not visible
    private var pendingAction: Action? = null

    /**
     * The first run shows no loading indicator.
     */
    init {
        load(show = false)
    }

    /**
     * Clears only paging; dialog and isLoading keep their values.
     */
    override fun refresh() {
        state.update {
            it.copy(paging = null)
        }
    }

    /**
     * A hidden emit overwrites pendingAction, so only the last one survives. A Dialog also clears
     * paging and an Event clears dialog, since the unused field is written as null.
     */
    private fun emit(visible: Boolean, action: Action) {
        if (visible)
            state.update {
                val paging = when (action) {
                    is Action.Event -> throttleEvent(action.value)
                    is Action.Dialog -> null
                }

                it.copy(isLoading = false, dialog = (action as? Action.Dialog)?.value, paging = paging)
            }
        else {
            pendingAction = action
        }
    }


    private suspend fun loadPrivate() {
        // Reached only after a Success settings event; EmptyResult leaves the state untouched.
        when (val result = execute { profileRepository.refreshAuthState(true) }) {
            is RequestResult.EmptyResult -> {}

            is RequestResult.ErrorResult -> {
                // If the error text matches the fixed string, ignoring case, the fixed maintenance
                // text is shown instead; unlike load, this case gets a plain message with no EXIT
                // action.
                emit(
                    isVisible, Action.Dialog(
                        EmployeeListState.EmployeeListDialogState.EmployeeListDialogMessage(
                            text = if (
                                result.text.equals("Сервер недоступен", true)
                            )
                                "В данный момент проводятся технические работы. Приносим извинения за неудобства. Подробности по тел. 555-01-00."
                            else
                                result.text
                        )
                    )
                )
            }

            is RequestResult.SuccessResult -> {
                when (result.data) {
                    AuthStatus.DATA_IN_WORK -> {
                        emit(isVisible, Action.Event(EmployeeListState.EmployeeListPaging.Locked))
                    }

                    // errorTracker is reset before the AUTH dialog is queued; the two statuses
                    // differ only in the dialog text.
                    AuthStatus.NEED_AUTHORIZATION, AuthStatus.REGISTRATION_REFUSED -> {
                        errorTracker.reset()
                        emit(
                            isVisible, Action.Dialog(
                                EmployeeListState.EmployeeListDialogState.DialogWithAction(
                                    text = if (result.data == AuthStatus.NEED_AUTHORIZATION)
                                        "Авторизация была отозвана, повторите вход"
                                    else
                                        "Регистрация была отозвана, повторите вход",
                                    action = EmployeeListState.EmployeeListDialogState.DialogWithAction.DialogAction.AUTH
                                )
                            )
                        )
                    }

                    else -> {
                        // Any other status goes on to the user fetch in the same coroutine.
                        loadUser()
                    }
                }
            }
        }
    }

    private suspend fun loadUser() {
        when (val result = execute {
            // The user is handed to ApiRequests.setUser before it is returned as the result.
            val user = profileRepository.fetchAuthToken(true)
            ApiRequests.setUser(user)
            user
        }) {
            is RequestResult.EmptyResult -> {}

            is RequestResult.ErrorResult -> {
                emit(isVisible, Action.Dialog(EmployeeListState.EmployeeListDialogState.EmployeeListDialogMessage(result.text)))
            }

            is RequestResult.SuccessResult -> {
                // Unlocked when the route skips the promotion or the user has isDeptOne;
                // skipPromotion false with isDeptOne false gives Locked.
                emit(
                    isVisible, Action.Event(
                        if (args.skipPromotion || result.data.isDeptOne)
                            EmployeeListState.EmployeeListPaging.Unlocked
                        else
                            EmployeeListState.EmployeeListPaging.Locked
                    )
                )
            }
        }
    }

    /** The splash animation has ended: the screen shows what the checks found meanwhile. */
    fun onAnimationsEnded() {
        isVisible = true
        // pendingAction is cleared before the replay, and emit gets true so the action reaches the
        // state instead of being parked again.
        pendingAction?.let { pendingAction = null; emit(true, it) }
    }

    fun dismissDialog() = state.update { it.copy(dialog = null) }

    /**
     * Same chain as at start, but with the loading indicator on.
     */
    fun reload() = load(show = true)

    fun load(show: Boolean) {
        // A dialog from an earlier run is removed first. If the run ends in EmptyResult, nothing
        // writes the state again, so isLoading keeps the value set here.
        state.update { it.copy(isLoading = show, dialog = null) }
        viewModelScope.launch {
            when (val result = execute { mutex.loadSettingsEvent() }) {
                is RequestResult.EmptyResult -> {}

                is RequestResult.ErrorResult -> {
                    // A match on the fixed string, ignoring case, gives a dialog with the EXIT
                    // action; any other error gives a plain message with the error text.
                    emit(
                        isVisible, Action.Dialog(
                            if (
                                result.text.equals("Сервер недоступен", true)
                            )
                                EmployeeListState.EmployeeListDialogState.DialogWithAction(
                                    text = "В данный момент проводятся технические работы. Приносим извинения за неудобства. Подробности по тел. 555-01-00.",
                                    action = EmployeeListState.EmployeeListDialogState.DialogWithAction.DialogAction.EXIT
                                )
                            else
                                EmployeeListState.EmployeeListDialogState.EmployeeListDialogMessage(
                                    text = result.text
                                )
                        )
                    )
                }

                is RequestResult.SuccessResult -> {
                    // Logout, Update and ChangeIcon each end the chain with their paging event;
                    // only Success goes on to loadPrivate.
                    when (result.data) {
                        SettingsEvent.Logout -> {
                            emit(isVisible, Action.Event(EmployeeListState.EmployeeListPaging.Logout))
                        }

                        SettingsEvent.Update -> {
                            emit(isVisible, Action.Event(EmployeeListState.EmployeeListPaging.Update))
                        }

                        SettingsEvent.ChangeIcon -> {
                            emit(isVisible, Action.Event(EmployeeListState.EmployeeListPaging.ChangeIcon))
                        }

                        SettingsEvent.Success -> {
                            loadPrivate()
                        }
                    }
                }
            }
        }
    }

}
