package app.qrcode

import app.navhost.BaseViewModel
import app.repository.ApiRequests
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Shows the signed-in client's card number as a QR code (route "qrcode"). */
class QrCodeViewModel : BaseViewModel() {

    private val uiStateFlow = MutableStateFlow(QrCodeUIState())
    val uiState: StateFlow<QrCodeUIState> = uiStateFlow.asStateFlow()

    init {
        onReloadClick()
    }

    /** Reads the card of the client signed in now; a sign-in finished after the screen opened shows on the next tap. */
    fun onReloadClick() {
        uiStateFlow.update { it.copy(card = ApiRequests.currentUser?.card.orEmpty()) }
    }

    fun onCloseClick() {
        uiStateFlow.update { it.copy(event = QrCodeUIState.Event.NavigateBack) }
    }

    override fun refresh() {
        uiStateFlow.update { it.copy(event = null) }
    }
}
