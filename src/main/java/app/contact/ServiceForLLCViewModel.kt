/*
 * Drives the contact form for an LLC service request: it keeps the form state in one
 * MutableStateFlow, and the Compose screen reads it through state and calls the on… handlers.
 * Typing an organization feeds a debounced query that starts a search. Choosing a suggestion sets
 * selectedOrganization, and the brand list hands back ids through reload. onNextClick submits
 * everything through nextClickCoroutine. Every handler recomputes isEnabled through isFormValid.
 * On creation the view model sends a screen analytics event and prefills name, phone and email
 * from the profile.
 */
package app.contact

import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.digitsOnly
import app.common.isValidEmail
import common.toTitle
import app.domain.LLCBrand as LlcBrand
import app.domain.LLC as LlcInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.launch
import app.repository.AttachmentRepository
import app.repository.SessionRepository
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import ru.zennetix.ui.service.ServiceAnalyticEvent
import app.navhost.AuthViewModel

class ServiceForLLCViewModel : AuthViewModel() {

    /**
     * The repository instances must be set up before this view model is created; otherwise
     * construction throws.
     */
    internal val repository = AttachmentRepository.instance
        ?: throw NullPointerException("Сначала нужно вызвать метод инициализации init")

    private val profileRepository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")

    internal val stateHolder = MutableStateFlow(ContactFormState())
    val state = stateHolder.asStateFlow()

    /**
     * Kept outside the state because the form stores only display strings; onSelectSuggest picks
     * from this list by index.
     */
    internal var organizations: List<LlcInfo> = emptyList()
    internal var selectedOrganization: LlcInfo? = null
    /**
     * Stays null until reload succeeds; sending fails with "Не выбраны марки" while it is null or
     * empty.
     */
    internal var marks: List<LlcBrand>? = null

    /**
     * The running search is cancelled before a new one starts, so only the latest query's search
     * can finish.
     */
    private var searchJob: Job? = null

    private val query = MutableStateFlow("")
    /**
     * Emits a text only after it has stayed unchanged for 500 ms, so fast typing starts one search
     * instead of many.
     */
    private val debouncedQuery = query.debounce(500)

    /**
     * Base event tagged with STO and LLC; every send works on a fork() of it.
     */
    internal val analyticsBuilder = AnalyticsEvent.AnalyticsEventBuilder().apply {
        add(ServiceAnalyticEvent.STO)
        add(SubjectType.LLC)
    }

    init {
        viewModelScope.launch {
            debouncedQuery.collect {
                // Queries of up to two characters start no search and leave the running one alone:
                // "ab" is ignored, "abc" searches.
                if (it.length > 2) {
                    searchJob?.cancel()
                    searchJob = viewModelScope.launch { searchOrganizations(it) }
                }
            }
        }

        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.send(
            analyticsBuilder.fork().apply {
                build()
            }.create()
        )

        // The loader stays on until the profile request below answers.
        stateHolder.update { copy(isLoading = true) }
        viewModelScope.launch {
            val result = withRetry(3) { profileRepository.fetchAuthToken(true) }
            when (result) {
                is RequestResult.EmptyResult -> {
                    stateHolder.update { copy(isLoading = false) }
                }
                is RequestResult.ErrorResult -> {
                    stateHolder.update { copy(isLoading = false, status = ContactFormState.Status.Idle) }
                }

                is RequestResult.SuccessResult -> {
                    stateHolder.update {
                        copy(
                            isLoading = false,
                            name = result.data.nameNew?.toTitle().orEmpty(),
                            phone = result.data.phone.digitsOnly(),
                            phoneError = result.data.phone.digitsOnly().length != 10,
                            email = result.data.email,
                            emailError = !result.data.email.isValidEmail()
                        )
                    }
                }
            }
        }
    }

    private suspend fun searchOrganizations(query: String) {
        OrganizationSearchCoroutine(this, query).run()
    }

    /**
     * Each argument replaces the matching state field; update handlers pass the new value because
     * state.value still holds the old one. The argument named selectedOrganization is checked in
     * place of name, which is how onNameChanged passes it. An organization must also be chosen,
     * the phone must have exactly ten characters, the quantity must not be blank, at least one
     * brand must be set and the email must pass isValidEmail. For example, a nine-digit phone
     * gives false.
     */
    internal fun isFormValid(
        selectedOrganization: String? = null,
        phone: String? = null,
        measureUnit: String? = null,
        organizationBrand: List<String>? = null,
        email: String? = null,
    ): Boolean {
        val prevState = state.value
        return this.selectedOrganization != null
                && (selectedOrganization ?: prevState.name).isNotBlank()
                && (phone ?: prevState.phone).length == 10
                && (measureUnit ?: prevState.measureUnit).isNotBlank()
                && (organizationBrand ?: prevState.organizationBrand).isNotEmpty()
                && (email ?: prevState.email).isValidEmail()
    }

    /**
     * Clears only the organization kept in the state; the selectedOrganization field keeps its
     * value.
     */
    override fun refresh() {
        stateHolder.update {
            copy(
                selectedOrganization = null
            )
        }
    }

    fun updateOrganizationState() {
        stateHolder.update {
            copy(
                selectedOrganization = if (status == ContactFormState.Status.Idle) {
                    createEvent(ContactFormState.Brand.Default)
                } else {
                    null
                },
                status = null,
            )
        }
    }

    /** The form's state changes are written on the state itself (`copy(...)`). */
    internal fun MutableStateFlow<ContactFormState>.update(change: ContactFormState.() -> ContactFormState) {
        // Applies change to the current value and writes the result only if no other writer
        // changed it in between; otherwise it recomputes from the newer value.
        while (true) {
            val prev = value
            if (compareAndSet(prev, prev.change())) return
        }
    }

    /**
     * Called once the screen has acted on a navigation event, so that event isn't handled again.
     */
    override fun onEventHandled() = stateHolder.update { copy(navigation = null) }

    fun onBackClick() = stateHolder.update { copy(navigation = throttleEvent(ContactFormNavigation.Back)) }

    /** A new query drops the chosen organization; the search starts once typing pauses. */
    fun onOrganizationChanged(value: TextFieldValue) {
        // Only a change of text drops the choice; moving the cursor or the selection keeps it.
        if (value.text != state.value.organizationQuery.text) selectedOrganization = null
        stateHolder.update {
            copy(organizationQuery = value, organizationDetails = organizationDetails.takeIf { this@ServiceForLLCViewModel.selectedOrganization != null }, isEnabled = isFormValid())
        }
        // Feeding the query here is what eventually starts searchOrganizations.
        query.value = value.text
    }

    fun onSelectSuggest(index: Int) {
        // An index outside the current list is ignored, and the state stays unchanged.
        val organization = organizations.getOrNull(index) ?: return
        selectedOrganization = organization
        stateHolder.update {
            copy(
                organizationQuery = TextFieldValue(organization.title),
                organizationNames = emptyList(),
                organizationDetails = "ИНН ${organization.inn}, КПП ${organization.kpp}, ОГРН ${organization.ogrn}\n${organization.address}\n${organization.director}",
                isEnabled = isFormValid(),
            )
        }
    }

    fun onDismissDropDown() = stateHolder.update { copy(organizationNames = emptyList()) }

    /**
     * measureUnit holds the quantity as typed; it is parsed into a whole number only when the
     * request is sent.
     */
    fun onCountChanged(value: String) = stateHolder.update { copy(measureUnit = value, isEnabled = isFormValid(measureUnit = value)) }

    /** Opens the brand list with the brands chosen so far. */
    fun onBrandButtonClick() = stateHolder.update {
        // Ids are joined with commas, for example "3,7", which is the format that reloadCoroutine
        // splits.
        copy(navigation = throttleEvent(ContactFormNavigation.Brands(marks.orEmpty().joinToString(",") { it.id })))
    }

    fun onCommentChanged(value: String) = stateHolder.update { copy(comment = value) }

    fun onNameChanged(value: String) = stateHolder.update { copy(name = value, isEnabled = isFormValid(selectedOrganization = value)) }

    /** Keeps at most ten digits; a number begun and not finished is marked. */
    fun onPhoneChanged(value: String) {
        // With more than ten digits the rest is cut off, so "12345678901" keeps "1234567890". An
        // empty phone isn't marked as an error, but it still fails isFormValid.
        val phone = value.digitsOnly().take(10)
        stateHolder.update { copy(phone = phone, phoneError = phone.length in 1 until 10, isEnabled = isFormValid(phone = phone)) }
    }

    fun onEmailChanged(value: String) = stateHolder.update {
        copy(email = value, emailError = !value.isValidEmail(), isEnabled = isFormValid(email = value))
    }

    /** Sends the request; its answer opens the success or the error dialog. */
    fun onNextClick() {
        // The loader is shown before launching and cleared below once nextClickCoroutine has set
        // status.
        stateHolder.update { copy(isLoading = true) }
        viewModelScope.launch {
            nextClickCoroutine(state.value.comment.takeIf { it.isNotBlank() })
            stateHolder.update {
                // Idle opens the success dialog and Error opens the error dialog with its text. A
                // null status means the result was empty, so only the loader is cleared. Status is
                // reset so the next send starts clean.
                when (val result = status) {
                    ContactFormState.Status.Idle -> copy(isLoading = false, status = null, dialog = ContactFormState.DialogState.Success)
                    is ContactFormState.Status.Error -> copy(isLoading = false, status = null, dialog = ContactFormState.DialogState.Error(result.text))
                    null -> copy(isLoading = false)
                }
            }
        }
    }

    /** Closing the success dialog leaves the form. */
    fun dismissDialog() = stateHolder.update {
        // Only the success dialog leads away from the form; closing the error dialog keeps the
        // user on it.
        copy(dialog = null, navigation = if (dialog == ContactFormState.DialogState.Success) throttleEvent(ContactFormNavigation.Success) else null)
    }

    /** The brand ids (comma-separated) the brand list handed back. */
    fun reload(selected: String) {
        // The loader stays on until reloadCoroutine clears it for every kind of result.
        stateHolder.update { copy(isLoading = true) }
        viewModelScope.launch { reloadCoroutine(selected) }
    }
}
