package app.contact.form

import androidx.lifecycle.viewModelScope
import app.common.LazyDependencies
import app.common.isValidEmail
import app.domain.AttachmentLoader
import app.domain.LlcInfo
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
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent

/**
 * Screen model for the spare parts request form; it owns the attached files and the current form
 * state in uiState.
 */
class SparesRequestViewModel : AuthViewModel() {

    private val partTypes = RequestType.values()
    private val analyticsBuilder = AnalyticsEvent.Builder().apply {
        addEvent(LogEventType.PARTS)
        addEvent(LogEventType.PARTNER)
    }

    private val attachmentRepository = AttachmentRepository.instance
    /**
     * The initial title and hint come from the first RequestType constant, so RequestType must
     * have at least one constant.
     */
    internal val uiState = MutableStateFlow(
        SpareRequestUiState(
            types = partTypes.map { type ->
                SpareRequestUiState.Type(
                    title = when (type) {
                        // This when covers every RequestType constant, so a new constant will not
                        // compile until it gets a title here.
                        RequestType.BUY_AUTO -> "Оптовый покупатель автомобильных запчастей"
                        RequestType.BUY_MOTO -> "Оптовый покупатель мото запчастей"
                        RequestType.SELL_AUTO -> "Поставщик автомобильных запчастей"
                        RequestType.SELL_MOTO -> "Поставщик мото запчастей"
                    },
                    divider = type == RequestType.BUY_MOTO
                )
            },
            commentTitle = getTitle(partTypes[0]),
            commentPlaceholder = getHint(partTypes[0]),
        )
    )
    internal val fileRepository = AttachmentLoader()
    internal val attachedFiles = mutableListOf<SpareDocument>()
    val uiStateFlow = uiState.asStateFlow()
    private val commentState = MutableStateFlow("")
    private val commentFlow: Flow<String> = commentState.asStateFlow()

    private val profileRepository = SessionRepository.instance
    private var items = emptyList<LlcInfo>()
    private var selectedItem: LlcInfo? = null
    private var fileJob: Job? = null

    init {
        viewModelScope.launch {
            commentFlow.collect {
                // Restart the lookup for every text longer than two characters
                if (it.length > 2) {
                    // Only the newest text's search keeps running. Texts of two characters or
                    // fewer leave a search already in progress untouched.
                    fileJob?.cancel()
                    fileJob = viewModelScope.launch {
                        searchOrganization(it)
                    }
                }
            }
        }
        // Makes sure an Analytics instance exists before the event is built and sent.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        analyticsBuilder.build().also {
            it.send()
            Analytics.log(it.toEvent())
        }
        uiState.update {
            it.copy(
                contactForm = true,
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

        internal fun toAttachment(document: SpareDocument): SpareRequestUiState.Attachment {
            // The text after the last dot is kept, so both ".pdf" and "pdf" give "pdf". A MIME
            // type missing from the map gives an empty extension.
            val extension = MimeTypes.extensions[document.file.mimeType]?.substringAfterLast('.') ?: ""
            val name = LazyDependencies.fileNameRegex.replace(document.file.name, "")
            return SpareRequestUiState.Attachment(extension, name)
        }
    }

    /**
     * Each non-null argument replaces the stored field, so a value can be checked before it is
     * written to uiState. The phone must be exactly 10 characters, and a negative type index means
     * no type is selected.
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
                ?: it.email).isValidEmail
        }
    }

    override fun onNavigationHandled() {
        uiState.update {
            it.copy(
                navigation = null,
            )
        }
    }

    /**
     * Only closing the RequestSent dialog also navigates back. Any other dialog just closes.
     */
    fun dismissDialog() {
        uiState.update {
            it.copy(
                navigation = if (it.dialog == SpareRequestUiState.Event.RequestSent) {
                    navigationTo(SpareRequestUiState.Destination.Back)
                } else {
                    null
                },
                dialog = null,
            )
        }
    }
}
