/*
 * Runs the SMS code entry screen. Typed text is reduced to digits, and once exactly four are
 * present it is sent for checking, by phone when there is no uid or by uid otherwise. The answer
 * becomes UI state: a dialog, a wrong-code mark or a one-off navigation event. Every change goes
 * through one MutableStateFlow, which is exposed read-only as scope, and refresh clears the event.
 * Analytics gets a start event on creation and an enter event marked completed or error for each
 * answer.
 */
package app.codeinput

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.execute
import app.common.formatPhone
import app.domain.AuthResult
import app.domain.AuthWithCodeBaseUseCase as AuthorizeUseCase
import app.domain.SmsAuthUseCase
import app.holder.GsonUtils
import app.nav.destination.AnalyticsAction
import app.nav.destination.AuthCode
import app.navhost.BaseViewModel
import app.repository.AuthRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent

class CodeViewModel(handle: SavedStateHandle) : BaseViewModel() {

    val args = GsonUtils.restore<AuthCode>(handle)
    private val authRepository = SmsAuthUseCase()
    private val authGateway = AuthorizeUseCase()
    /**
     * This throws while the view model is being built if AuthRepositoryImpl.instance is null, so
     * that instance must be set up first.
     */
    val countdown = (AuthRepositoryImpl.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AuthRepositoryImpl init method calls before using it")).timerState

    /**
     * One builder is shared by every send, and each send begins with reset() before adding its
     * actions.
     */
    private val trace = AnalyticsEvent.Builder(AnalyticsAction.AUTHSMSCODE)

    private val state = MutableStateFlow(
        CodeUIState(
            loading = false, code = "", phone = args.phone.formatPhone(), wrongCode = false,
            showInputCodeDoneButton = false, event = null, dialog = null,
        )
    )

    internal val scope = state.asStateFlow()

    init {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.send(trace.reset().start().build())
    }

    override fun refresh() {
        state.update {
            it.copy(
                event = null
            )
        }
    }

    // Sends the code only once all four digits have been entered
    fun submitCode() {
        // The exact length check means three or five digits do nothing. The loading check blocks a
        // second request while one is pending, since typing, onDone and onNextClick all call this.
        if (scope.value.code.length != 4 || scope.value.loading) return
        state.update {
            it.copy(
                loading = true
            )
        }
        viewModelScope.launch {
            val result = execute {
                // On the uid path the code is parsed to Int, so "0427" is sent as 427.
                if (args.uid == null) {
                    authGateway.authorize(args.phone, scope.value.code)
                } else {
                    authRepository.verifySmsCode(args.uid, scope.value.code.toInt())
                }
            }
            when (result) {
                is RequestResult.EmptyResult -> {
                    // An empty result only ends loading and leaves the code in place, so the same
                    // code can be submitted again.
                    state.update { it.copy(loading = false) }
                    return@launch
                }

                is RequestResult.ErrorResult -> {
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    Analytics.send(trace.reset().add(AnalyticsAction.ENTER).add(AnalyticsAction.ERROR).build())
                    // wrongCode is cleared here, so the mark only shows for a WrongCode answer.
                    // The error text goes into a plain message dialog.
                    state.update {
                        it.copy(
                            loading = false,
                            wrongCode = false,
                            dialog = CodeUIState.CodeDialog.Message(result.text)
                        )
                    }
                }
                is RequestResult.SuccessResult -> {
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    // Only Success is logged as COMPLETED. AuthError and WrongCode are both logged
                    // as ERROR.
                    Analytics.send(trace.reset().add(AnalyticsAction.ENTER)
                        .add(if (result.data == AuthResult.Success) AnalyticsAction.COMPLETED else AnalyticsAction.ERROR).build())
                    state.update {
                        // The done button and the wrong-code mark both follow WrongCode. The next
                        // text change hides the button again.
                        it.copy(
                            loading = false,
                            showInputCodeDoneButton = result.data is AuthResult.WrongCode,
                            wrongCode = result.data is AuthResult.WrongCode,
                            event = when (result.data) {
                                AuthResult.Success -> {
                                    throttleEvent(
                                        CodeUIState.CodeUIEvent.NavigateNext
                                    )
                                }

                                else -> null
                            },
                            dialog = when (result.data) {
                                AuthResult.Success -> null

                                is AuthResult.AuthError -> {
                                    // AuthError has its own dialog type because clearError sends
                                    // the user back and clears the phone only for this type.
                                    CodeUIState.CodeDialog.AuthError(result.data.text)
                                }
                                is AuthResult.WrongCode -> CodeUIState.CodeDialog.Message(result.data.text)
                            }
                        )
                    }
                }
            }
        }
    }

    fun clearError() {
        // Closing an AuthError dialog emits NavigateBackAndClearPhone. Any other dialog just
        // closes, and any pending event is dropped.
        state.update {
            it.copy(
                event = when (it.dialog) {
                    is CodeUIState.CodeDialog.AuthError -> throttleEvent(
                        CodeUIState.CodeUIEvent.NavigateBackAndClearPhone
                    )

                    else -> null
                },
                dialog = null
            )
        }
    }

    fun dismissDialog() = clearError()

    /** The code screen's way back to the phone. */
    fun onBackPressed() = state.update { it.copy(event = throttleEvent(CodeUIState.CodeUIEvent.NavigateBack)) }

    fun onDone() = submitCode()

    fun onNextClick() = submitCode()

    /** A tap on the code boxes starts a new try: the wrong-code mark goes. */
    fun onCodeClick() = state.update { it.copy(wrongCode = false) }

    fun onCodeChanged(text: String) {
        state.update {
            // Only digits are kept and there is no length cap, so "12-3a4" becomes "1234" while
            // "12345" stays five digits and is not sent.
            val code = buildString {
                text.forEach { c ->
                    if (c.isDigit()) append(c)
                }
            }
            it.copy(
                code = code,
                showInputCodeDoneButton = false
            )
        }
        // This runs after every edit. The guard in submitCode means only a four-digit code is
        // sent.
        submitCode()
    }
}
