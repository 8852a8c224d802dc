/*
 * Drives the phone-entry login screen. Input handlers update a private MutableStateFlow of
 * PhoneUIState, which the screen reads as uiStateFlow, and the cleaned digits are also kept in the
 * phone field. onNextClick either opens the agreements dialog or launches the authorize request in
 * viewModelScope. It then maps the result into a dialog, a cleared number or a navigation event.
 * Navigation events pass through throttleEvent and remain in the state until refresh removes them,
 * and analytics events are sent on creation, on agreement changes and on submission.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.agreements.UserAgreementsModel
import app.domain.AuthUseCase
import app.domain.SmsStatus
import app.common.RequestResult
import app.common.execute
import app.nav.destination.AnalyticsStep
import app.navhost.BaseViewModel
import app.repository.AuthRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent

class PhoneViewModel : BaseViewModel() {

    /**
     * This initializer runs at construction, so creating the view model throws
     * NullPointerException if AuthRepositoryImpl.instance is not set yet. onDone submits only
     * while this reads 0.
     */
    val retryCount: StateFlow<Int> = (AuthRepositoryImpl.instance
        ?: throw NullPointerException(
            "The static property \"instance\" is null. Check AuthRepositoryImpl init method calls before using it"
        )).timerState
    private val uiState = MutableStateFlow(PhoneUIState())
    val uiStateFlow: StateFlow<PhoneUIState> = uiState.asStateFlow()
    /**
     * Digits only, at most 10, written by onPhoneChanged and read by onNextClick. It matches
     * uiState.phone, and both are emptied after an SmsStatus.ErrorResult.
     */
    private var phone = ""
    /**
     * The current choices shown in the Agreements dialog, replaced by onAgreementsClick and
     * dismiss.
     */
    private var userAgreements = UserAgreementsModel()

    private val authApi = AuthUseCase()
    private val analytics = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsStep.AUTH)

    init {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.send(analytics.reset().start().build())
    }

    override fun refresh() {
        uiState.update {
            it.copy(event = null)
        }
    }

    fun dismissDialog() {
        uiState.update {
            it.copy(dialog = null)
        }
    }

    fun onAgreementsChanged(isChecked: Boolean) {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.send(
            analytics.reset().add(AnalyticsStep.APPROVE)
                .add(if (isChecked) AnalyticsStep.YES else AnalyticsStep.NO).build()
        )
    }

    fun onNextClick() {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.send(analytics.reset().add(AnalyticsStep.ENTER).finish().build())
        // This local shadows the property, so the updates below go through this.uiState.
        val uiState = uiStateFlow.value
        // Without approval no request is sent, and the sheet opens with the current choices
        // instead.
        if (uiState.agreementsApproved.not()) {
            this.uiState.update {
                it.copy(dialog = PhoneUIState.PhoneDialog.Agreements(userAgreements))
            }
        } else {
            // The request works with the phone entered at the moment of the click
            val enteredPhone = phone
            // Each of the three result branches below sets loading back to false.
            this.uiState.update { it.copy(loading = true) }
            viewModelScope.launch {
                val response = execute { authApi.authorize(enteredPhone) }
                when (response) {
                    is RequestResult.ErrorResult -> {
                        if (Analytics.instance == null) {
                            Analytics.instance = Analytics()
                        }
                        Analytics.send(
                            analytics.reset().add(AnalyticsStep.ENTER)
                                .add(AnalyticsStep.ERROR).build()
                        )
                        this@PhoneViewModel.uiState.update {
                            it.copy(
                                loading = false,
                                dialog = PhoneUIState.PhoneDialog.Message(response.text)
                            )
                        }
                    }

                    is RequestResult.SuccessResult -> {
                        // An SmsStatus.ErrorResult rejects the number. Both copies of the digits
                        // are cleared, the button is disabled, no event is set and an AuthError
                        // dialog shows its text.
                        if (response.data is SmsStatus.ErrorResult) {
                            if (Analytics.instance == null) {
                                Analytics.instance = Analytics()
                            }
                            Analytics.send(
                                analytics.reset().add(AnalyticsStep.ENTER)
                                    .add(AnalyticsStep.ERROR).build()
                            )
                            phone = ""
                        } else {
                            if (Analytics.instance == null) {
                                Analytics.instance = Analytics()
                            }
                            Analytics.send(
                                analytics.reset().add(AnalyticsStep.ENTER)
                                    .add(AnalyticsStep.COMPLETED).build()
                            )
                        }
                        this@PhoneViewModel.uiState.update {
                            it.copy(
                                loading = false,
                                phone = if (response.data is SmsStatus.ErrorResult) "" else it.phone,
                                nextButtonEnabled = if (response.data is SmsStatus.ErrorResult) false else it.nextButtonEnabled,
                                event = when {
                                    response.data is SmsStatus.ErrorResult -> null
                                    // Only SuccessResult skips the code screen. Every other
                                    // non-error status opens it with enteredPhone, taking uid from
                                    // an MtsIdCode and passing null otherwise.
                                    response.data == SmsStatus.SuccessResult -> registerEvent(PhoneUIState.PhoneEvent.NavigateNext)
                                    else -> registerEvent(
                                        PhoneUIState.PhoneEvent.NavigateToCode(
                                            uid = (response.data as? SmsStatus.MtsIdCode)?.uid,
                                            phone = enteredPhone
                                        )
                                    )
                                },
                                dialog = if (response.data is SmsStatus.ErrorResult) {
                                    PhoneUIState.PhoneDialog.AuthError(response.data.text)
                                } else {
                                    null
                                }
                            )
                        }
                    }

                    is RequestResult.EmptyResult -> {
                        // The number and the dialog are left as they were.
                        this@PhoneViewModel.uiState.update { it.copy(loading = false) }
                    }
                }
            }
        }
    }

    /**
     * The value that throttleEvent returns is what gets stored in state.event.
     */
    private fun registerEvent(event: PhoneUIState.PhoneEvent) = throttleEvent(event)

    /** The code screen's way back asked for another number. */
    fun clearPhone() = onPhoneChanged("")

    /** The number the system's phone hint offered. */
    fun putPhone(value: String) = onPhoneChanged(value)

    /** The check box in front of «accept the rules»: all required agreements at once. */
    fun onAgreementsClick() {
        // The toggle follows the state flag rather than userAgreements, so all four required
        // fields move together while ads is kept. Example: if the sheet left only privacy
        // accepted, the flag is false, so a click sets all four to true.
        val approved = !uiStateFlow.value.agreementsApproved
        userAgreements = UserAgreementsModel(approved, approved, approved, approved, userAgreements.ads)
        uiState.update { it.copy(agreementsApproved = approved) }
        onAgreementsChanged(approved)
    }

    /** The full list of agreements, each to accept on its own. */
    fun onAllAgreementsClick() = uiState.update { it.copy(dialog = PhoneUIState.PhoneDialog.Agreements(userAgreements)) }

    /** The agreements sheet closed with the client's choices. */
    fun dismiss(model: UserAgreementsModel) {
        userAgreements = model
        // Ads does not count toward approval. Example: everything accepted except loyalty gives
        // false, so Next opens the sheet again.
        val approved = model.agreement && model.privacy && model.loyalty && model.operatePrivacy
        uiState.update { it.copy(agreementsApproved = approved, dialog = null) }
        onAgreementsChanged(approved)
    }

    fun onContactsClick() = uiState.update { it.copy(event = registerEvent(PhoneUIState.PhoneEvent.NavigateToContacts)) }

    fun onCallClick() = uiState.update { it.copy(event = registerEvent(PhoneUIState.PhoneEvent.CallPhone)) }

    /** The keyboard's done: a full number goes on as the button would, once the resend wait is over. */
    fun onDone() {
        // Example: 10 digits with retryCount at 30 does nothing.
        if (uiStateFlow.value.nextButtonEnabled && retryCount.value == 0) onNextClick()
    }

    fun onPhoneChanged(value: String) {
        // Example: "+7 (912) 345-67-89" has 11 digits and becomes 7912345678, so a typed country
        // code uses up a slot. Next is enabled only at exactly 10 digits, and showPhoneConsent
        // turns false on any change, even the empty one from clearPhone.
        phone = value.filter { it.isDigit() }.take(10)
        uiState.update {
            it.copy(phone = phone, nextButtonEnabled = phone.length == 10, showPhoneConsent = false)
        }
    }
}
