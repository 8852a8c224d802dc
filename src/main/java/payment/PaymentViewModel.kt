/*
 * Fetches one document to pay, chosen by the id and type in the saved state, and maps it into a
 * PaymentUiState published through stateFlow. Construction starts load at once, and load can be
 * called again to retry. Each run shows the spinner and clears any dialog. A failure becomes an
 * Error dialog, and closing that dialog through navigateBack emits NavigateBack.
 */
package payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DisplayedException
import app.common.FormatUtils
import app.common.isValidEmail
import app.domain.DocType
import app.domain.DocumentSource
import app.domain.DocumentToPay
import app.domain.GetDocumentToPayUseCase
import app.navhost.BaseViewModel
import app.repository.SessionRepository
import app.ui3.parseCarNumber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import java.util.concurrent.CancellationException

class PaymentViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * This is read at construction, so SessionRepository must already be initialized or creating
     * the view model throws.
     */
    internal val profileRepository: SessionRepository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check SessionRepository init method calls before using it")
    private val paymentRepository: GetDocumentToPayUseCase = GetDocumentToPayUseCase()
    internal val bonusSource = DocumentSource()
    internal val documentSource = DocumentSource()

    internal var paymentDoc: DocumentToPay? = null

    private val docId: String = savedStateHandle["doc_id"] ?: ""
    /**
     * A missing type falls back to SERVICE, but a string that names no DocType makes valueOf throw
     * during construction.
     */
    private val docType: DocType = savedStateHandle.get<String>("doc_type")?.let { DocType.valueOf(it) }
        ?: DocType.SERVICE

    internal val state = MutableStateFlow(PaymentUiState())
    val stateFlow: StateFlow<PaymentUiState> = state.asStateFlow()

    init {
        load()
    }

    /**
     * Clears only the pending event and keeps the rest of the state.
     */
    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    /**
     * Closing any dialog clears it. Only when the closed dialog was an Error does a NavigateBack
     * event follow; otherwise any pending event is dropped.
     */
    fun navigateBack(){
        state.update {
            it.copy(
                dialog = null,
                event = if (it.dialog is PaymentUiState.DialogState.Error) throttleEvent(PaymentUiState.PaymentEvent.NavigateBack) else null,
            )
        }
    }

    fun load() {
        state.value = state.value.copy(loading = true, dialog = null)
        viewModelScope.launch {
            try {
                val doc = paymentRepository.getDocumentToPay(docId, docType)
                    ?: throw DisplayedException("Не найден документ для оплаты")

                paymentDoc = doc


                val formatterKopecks = { kopecks: Int -> FormatUtils.formatKopecks(kopecks) }
                val isValidEmail: (String) -> Boolean = {
                    isValidEmail(it)
                }

                // This divides roundedToPay by 100, so 25050 gives 250. A zero result shows the
                // email field and leaves needAdd null.
                val ceiledValue = doc.roundedToPay / 100
                val canShowEmail = ceiledValue == 0
                // The email only has to be valid when it is shown
                val isDataValid =
                    (doc.user.email.isNotBlank() && isValidEmail(doc.user.email)).or(ceiledValue != 0)

                state.value =
                    state.value.copy(
                        loading = false,
                        showData = true,

                        isDataValid = isDataValid,
                        availableBonus = formatterKopecks(doc.bonuses.active),
                        availableTomorrowBonus = if (doc.bonuses.passive > 0) formatterKopecks(doc.bonuses.passive) else null,
                        title = doc.type.name,
                        document = "№${doc.id}",
                        car =
                            doc.car?.let {
                                PaymentUiState.Car(
                                    name = it.name,
                                    vin = it.vin,
                                    number = it.number?.let {
                                        parseCarNumber(number = it)
                                    },
                                )
                            },
                        sum = if (doc.needToPay == doc.sum && doc.needToPay != 0) null else formatterKopecks(doc.sum),
                        needToPay = formatterKopecks(doc.needToPay),
                        paid = if (doc.paid >= 100) formatterKopecks(doc.paid) else null,
                        showPayButton = doc.needToPay >= 100,
                        cashback = if (doc.cashback >= 100) "+ ${formatterKopecks(doc.cashback)}" else null,
                        pass = if (doc.bonusAmount > 0) "+ ${doc.bonusAmount}" else null,

                        showEmail = canShowEmail,
                        email = doc.user.email,
                        needAdd = ceiledValue.takeIf { it > 0 }
                    )
            } catch (e: CancellationException){
                // This catch must come before the generic one, so a cancelled scope only logs and
                // never shows an error dialog.
                Logger2.logCancellation(e)
            } catch (e: Exception) {
                Logger2.logError(e)
                // Any other failure, including a null document from the fetch, ends loading and
                // shows the default Error dialog.
                state.update { it.copy(loading = false, dialog = PaymentUiState.DialogState.Error()) }
            }
        }
    }

}
