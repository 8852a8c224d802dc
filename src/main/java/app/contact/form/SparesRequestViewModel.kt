/*
 * Holds the state of the spare-parts request form and reacts to the user's edits. All screen state
 * lives in one MutableStateFlow that each handler changes with update. The chosen organization,
 * the last search results and the attached documents are kept in plain fields beside it. Typing in
 * the organization field feeds a second flow whose collector restarts an organization search.
 * Picking a suggestion fills selectedItem, and most edits recompute buttonEnabled through
 * isFormValid. Both repositories must be initialised before the view model is built, or
 * construction throws.
 */
package app.contact.form

import androidx.lifecycle.viewModelScope
import app.common.LazyDependencies
import app.common.isValidEmail
import app.common.digitsOnly
import app.domain.AttachmentLoader
import app.domain.LLC as LlcInfo
import app.domain.MimeTypes
import app.domain.RequestType
import app.domain.SpareDocument
import app.navhost.AuthViewModel
import app.repository.AttachmentRepository
import app.repository.SessionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.net.Uri
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.contact.form.SpareRequestUIState as SpareRequestUiState
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent

class SparesRequestViewModel : AuthViewModel() {

    /**
     * The enum order fixes the index used by the types list, selectedType and onTypeItemSelected.
     * partTypes[0] gives the initial comment title and hint, so at least one value must exist.
     */
    private val partTypes = RequestType.values()
    /**
     * Base event carrying PARTS and PARTNER. Handlers call newEvent on it and add their own event
     * type before logging.
     */
    internal val analyticsBuilder = AnalyticsEvent.Builder().apply {
        addEvent(LogEventType.PARTS)
        addEvent(LogEventType.PARTNER)
    }

    /**
     * Read once at construction. It throws if the repository has not been initialised yet.
     */
    internal val attachmentRepository = AttachmentRepository.instance
        ?: throw NullPointerException("Сначала нужно вызвать метод инициализации init")
    /**
     * The initial state has one Type per request type, in enum order, with showDivider set only on
     * BUY_MOTO.
     */
    internal val uiState = MutableStateFlow(
        SpareRequestUiState(
            types = partTypes.map { type ->
                SpareRequestUiState.Type(
                    text = when (type) {
                        RequestType.BUY_AUTO -> "Оптовый покупатель автомобильных запчастей"
                        RequestType.BUY_MOTO -> "Оптовый покупатель мото запчастей"
                        RequestType.SELL_AUTO -> "Поставщик автомобильных запчастей"
                        RequestType.SELL_MOTO -> "Поставщик мото запчастей"
                    },
                    showDivider = type == RequestType.BUY_MOTO
                )
            },
            commentTitle = getTitle(partTypes[0]),
            commentPlaceholder = getHint(partTypes[0]),
        )
    )
    internal val fileRepository = AttachmentLoader()
    /**
     * The UI files list is only ever rebuilt from this list with toAttachment. Both therefore
     * share one order, and a UI index equals a list index.
     */
    internal val attachedFiles = arrayListOf<SpareDocument>()
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Holds the trimmed organization text. Only onOrganizationChanged writes it, and only when the
     * text differs.
     */
    private val commentState = MutableStateFlow("")
    private val commentFlow: Flow<String> = commentState.asStateFlow()

    internal val profileRepository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
    /**
     * Results of the last organization search, indexed by onSelectSuggest.
     */
    internal var items = emptyList<LlcInfo>()
    /**
     * Set only by picking a suggestion and cleared when the organization text changes. isFormValid
     * fails while it is null.
     */
    internal var selectedItem: LlcInfo? = null
    /**
     * The running organization search. It is cancelled before a new one starts and when the
     * dropdown is dismissed.
     */
    private var fileJob: Job? = null

    init {
        viewModelScope.launch {
            // As a StateFlow it emits the current value first and then only changed values, so
            // setting the same text again does not restart the search.
            commentFlow.collect {
                // Restart the lookup for every text longer than two characters
                if (it.length > 2) {
                    fileJob?.cancel()
                    fileJob = viewModelScope.launch {
                        searchOrganization(this@SparesRequestViewModel, it)
                    }
                }
            }
        }
        // The shared Analytics instance is created here if missing, before the first event is sent
        // and logged.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        analyticsBuilder.build().also {
            it.send()
            Analytics.log(it.toEvent())
        }
        // loading is raised before loadRequest is launched.
        uiState.update {
            it.copy(
                loading = true,
            )
        }
        viewModelScope.launch {
            loadRequest()
        }
    }

    companion object {
        private fun getTitle(partType: RequestType): String =
            when (partType) {
                RequestType.BUY_AUTO, RequestType.BUY_MOTO -> "Ваш запрос"
                RequestType.SELL_AUTO, RequestType.SELL_MOTO -> "Ваше предложение"
            }

        private fun getHint(partType: RequestType): String =
            when (partType) {
                RequestType.BUY_AUTO, RequestType.BUY_MOTO -> "Напишите суть вашего запроса или вложите список артикулов"
                RequestType.SELL_AUTO, RequestType.SELL_MOTO -> "Напишите суть вашего предложения"
            }

        /**
         * The extension is whatever follows the last dot of the mapped value. For example, a
         * mapped ".pdf" gives "pdf", a value with no dot is kept whole, and an unknown MIME type
         * gives an empty string. The name has every fileNameRegex match removed.
         */
        internal fun toAttachment(document: SpareDocument): SpareRequestUiState.File {
            val extension = MimeTypes.mimeToExtension[document.info.mimeType]?.substringAfterLast('.') ?: ""
            val name = LazyDependencies.fileNameRegex.replace(document.info.name, "")
            return SpareRequestUiState.File(extension, name)
        }
    }

    /**
     * Each argument overrides the stored field. Callers inside uiState.update pass the new value
     * because uiState.value still holds the old one there. The form is valid only with a chosen
     * organization, a non-blank name, exactly 10 phone digits, a type index of 0 or more and an
     * email that passes isValidEmail.
     */
    internal fun isFormValid(
        name: String? = null,
        phone: String? = null,
        email: String? = null,
        typeIdx: Int? = null,
    ): Boolean {
        return uiState.value.let {
            selectedItem != null && (name ?: it.name).isNotBlank() && (phone
                ?: it.phone).length == 10 && (typeIdx ?: it.selectedType) >= 0 && (email
                ?: it.email).isValidEmail()
        }
    }

    override fun refresh() {
        uiState.update {
            it.copy(
                event = null,
            )
        }
    }

    fun dismissDialog() {
        uiState.update {
            it.copy(
                event = if (it.dialog == SpareRequestUiState.Event.DismissEvent) {
                    SpareRequestUiState.UiEvent.Navigate(NAVIGATE_BACK)
                } else {
                    null
                },
                dialog = null,
            )
        }
    }

    fun onBackClick() = uiState.update { it.copy(event = throttleEvent(SpareRequestUiState.UiEvent.Navigate(NAVIGATE_BACK))) }

    /** A changed text drops the chosen organization and its suggestions; the search starts from the text. */
    fun onOrganizationChanged(value: TextFieldValue) {
        // Equal text means only the cursor or selection moved. In that case the search is not
        // restarted, and the chosen organization, its data and its suggestions stay.
        val same = value.text == uiState.value.organization.text
        if (!same) {
            commentState.value = value.text.trim()
            selectedItem = null
        }
        uiState.update {
            it.copy(
                organization = value,
                organizationData = if (same) it.organizationData else null,
                organizationSuggests = if (same) it.organizationSuggests else emptyList(),
                buttonEnabled = isFormValid(),
            )
        }
    }

    fun onSelectSuggest(index: Int) {
        // An index outside the last results is ignored.
        val item = items.getOrNull(index) ?: return
        selectedItem = item
        Analytics.log(analyticsBuilder.newEvent().addEvent(LogEventType.URCHOOSE).build())
        uiState.update {
            it.copy(
                organization = it.organization.copy(text = item.title, selection = TextRange(item.title.length)),
                organizationSuggests = emptyList(),
                organizationData = "${item.title}\n\nИНН ${item.inn}\nКПП ${item.kpp}\nОГРН ${item.ogrn}\n\n${item.address.trim()}\n\n${item.director}".trim(),
                buttonEnabled = isFormValid(),
            )
        }
    }

    fun onDismissDropDown() {
        // Cancels the running search as well as clearing the shown list.
        fileJob?.cancel()
        uiState.update { it.copy(organizationSuggests = emptyList()) }
    }

    fun onTypeItemSelected(index: Int) {
        // An index outside partTypes throws. The same index is stored as selectedType and passed
        // to isFormValid, because inside update the state still holds the old type.
        val type = partTypes[index]
        Analytics.log(analyticsBuilder.newEvent().addEvent(LogEventType.ROLECHOOSE).addEvent(
            when (type) {
                RequestType.BUY_AUTO -> LogEventType.BUYAUTOPARTS
                RequestType.BUY_MOTO -> LogEventType.BUYMOTOPARTS
                RequestType.SELL_AUTO -> LogEventType.SALEAUTOPARTS
                RequestType.SELL_MOTO -> LogEventType.SALEMOTOPARTS
            }
        ).build())
        uiState.update {
            it.copy(selectedType = index, commentTitle = getTitle(type), commentPlaceholder = getHint(type), buttonEnabled = isFormValid(typeIdx = index))
        }
    }

    fun onCommentChanged(value: String) = uiState.update { it.copy(comment = value) }

    fun onDeleteFileClick(index: Int) {
        // Removing by index relies on files and attachedFiles sharing one order. An index out of
        // range throws.
        attachedFiles.removeAt(index)
        uiState.update { it.copy(files = attachedFiles.map { SparesRequestViewModel.toAttachment(it) }) }
    }

    /** The picker opens from the screen once this event arrives; its answer comes back in [toAttachment]. */
    fun onPickFileClick() = uiState.update { it.copy(event = throttleEvent(SpareRequestUiState.UiEvent.Navigate(ACTION_PICKUP_FILE_ONE_MORE))) }

    /** The picked file (none when the picker was closed) is uploaded and attached. */
    fun toAttachment(uri: Uri?) {
        // A null uri means nothing was picked, so loading is not raised. Otherwise loading stays
        // on until addFile clears it on an error or a success.
        if (uri == null) return
        uiState.update { it.copy(loading = true) }
        addFile(uri.toString())
    }

    fun onNameChanged(value: String) = uiState.update { it.copy(name = value, buttonEnabled = isFormValid(name = value)) }

    /** Keeps at most ten digits; a number begun and not finished is marked. */
    fun onPhoneChanged(value: String) {
        // For example, eleven digits after digitsOnly keep only the first ten, and phoneError is
        // then false. One to nine digits set phoneError, and an empty field does not.
        val phone = value.digitsOnly().take(10)
        uiState.update { it.copy(phone = phone, phoneError = phone.length in 1 until 10, buttonEnabled = isFormValid(phone = phone)) }
    }

    /** An empty address is not marked; a wrong one is. */
    fun onEmailChanged(value: String) = uiState.update {
        it.copy(email = value, emailError = value.isNotBlank() && !value.isValidEmail(), buttonEnabled = isFormValid(email = value))
    }

    /** Sends the request; its answer opens the success or the error dialog. */
    fun onNextClick() {
        Analytics.log(analyticsBuilder.newEvent().addEvent(LogEventType.CONFIRM).build())
        // loading is raised before the send is launched. The comment is read from the state when
        // the coroutine runs.
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { app.contact.form.onNextClick(this@SparesRequestViewModel, uiState.value.comment) }
    }
}
