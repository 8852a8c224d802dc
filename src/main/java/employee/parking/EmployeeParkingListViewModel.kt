/*
 * Pages the employee's parking contracts into one MutableStateFlow of EmployeeParkingListUIState,
 * on top of PagingController, whose loaded pages are read through loadedItems. Every load goes
 * through load(mode): it computes the next PageState, clears any dialog and launches
 * LoadPrivateAction with that state. Filter and search changes restart from the first page. Client
 * actions remember the tapped client in selectedClient and turn taps in its dialog into events
 * passed through throttleEvent.
 */
package employee.parking

import androidx.lifecycle.viewModelScope
import app.client.Client
import app.client.LocationModel
import app.common.DateFormats
import app.common.RequestResult
import app.common.formatPhone
import app.common.nullIfBlank
import app.domain.Address
import app.domain.ParkingRepository
import app.domain.ParkingStore
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.repository.CacheRepositoryImpl
import app.repository.ParkingRepositoryImpl
import app.ui3.SearchDialogModel
import app.ui3.parseCarNumber
import app.vehicle3.backgroundColor
import app.vehicle3.TariffCodeMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.R

/**
 * The employee's parking contracts (the staff menu's «Управление парковкой»): pages of 10, filtered
 * by status and searched by text; a contract's client can be called, written to, copied or saved.
 */
class EmployeeParkingListViewModel : PagingController<Address, EmployeeParkingListUIState.ParkingItem>() {
    /**
     * The repository is taken once per view model; the cache store is resolved lazily, on first
     * use.
     */
    val preferences: ParkingRepository = ParkingRepositoryImpl.getInstance()
    val storage: ParkingStore by lazy { CacheRepositoryImpl.requireInstance() }
    var searchQuery: String? = null

    /** The item opened last, reloaded when the list is shown again. */
    var pendingIndex = -1
    /**
     * Set by onClientClick and read by the client dialog's actions; it stays set after the dialog
     * closes.
     */
    private var selectedClient: Address.ClientInfo? = null

    /**
     * The filter titles come from every reservation type in order, so a filter index is a position
     * in Address.ReservationType.types.
     */
    val uiState = MutableStateFlow(
        EmployeeParkingListUIState(
            filterItems = Address.ReservationType.types.map { it.title },
        )
    )
    val uiStateFlow: StateFlow<EmployeeParkingListUIState> = uiState.asStateFlow()

    init {
        // The first page starts loading as soon as the view model is created, before any screen
        // collects state.
        load(LoadMode.FROM_SCRATCH)
    }

    /** Clears the handled event. */
    override fun refresh() {
        uiState.update { it.copy(event = null) }
    }

    /**
     * A full page of 10 means more may follow, while a page of 7 ends paging; a last page of
     * exactly 10 is known to be last only after one more request.
     */
    override fun hasMore(items: List<Address>) = items.size == PAGE_SIZE

    /**
     * Maps each Address of the page to its card model with toUiModel.
     */
    override fun mergeItems(offset: Int, items: List<Address>) = items.map(::toUiModel)

    fun load(mode: LoadMode) {
        val next = nextLoadingState(mode, uiState.value.loading)
        // The dialog is cleared as the request starts, so an error from a retried load does not
        // stay on screen while loading.
        uiState.update { it.copy(loading = next, dialog = null) }
        viewModelScope.launch { LoadPrivateAction(this@EmployeeParkingListViewModel, mode, next).invoke() }
    }

    fun load() = load(LoadMode.FROM_SCRATCH)

    fun updateItem(page: PageState<EmployeeParkingListUIState.ParkingItem>) {
        uiState.update { it.copy(loading = page) }
    }

    /** A failed first page (or refresh) shows the error; a failed next page only stops paging. */
    fun onLoadError(mode: LoadMode, error: RequestResult.ErrorResult, page: PageState<*>) {
        // The cast is unchecked because the page arrives as PageState<*>; callers must pass a page
        // of ParkingItem.
        @Suppress("UNCHECKED_CAST")
        uiState.update {
            it.copy(
                loading = page as PageState<EmployeeParkingListUIState.ParkingItem>,
                dialog = PagingController.resultForMode(mode) { EmployeeParkingListUIState.ParkingListDialog.Error(error.text) }
                    as EmployeeParkingListUIState.ParkingListDialog?,
            )
        }
    }

    fun onFilterSelected(index: Int) {
        val current = uiState.value.selectedFilterIndex
        // Choosing the selected status again shows all contracts.
        val selected = if (current == index) -1 else index
        uiState.update { it.copy(selectedFilterIndex = selected) }
        load(LoadMode.FROM_SCRATCH)
    }

    fun onSearchClick() {
        // The dialog opens with the current query and reports back to onSearchApplied or
        // dismissDialog.
        uiState.update {
            it.copy(
                dialog = EmployeeParkingListUIState.ParkingListDialog.Search(
                    SearchDialogModel("Поиск договора", "Номер, ФИО, телефон или VIN", searchQuery ?: "", ::onSearchApplied, ::dismissDialog)
                )
            )
        }
    }

    fun onSearchApplied(text: String) {
        // The text is trimmed, then passed through nullIfBlank; the result is both the stored
        // query and the state's query.
        searchQuery = text.trim().nullIfBlank()
        uiState.update { it.copy(query = searchQuery, dialog = null) }
        load(LoadMode.FROM_SCRATCH)
    }

    fun dismissDialog() {
        uiState.update { it.copy(dialog = null) }
    }

    fun onItemClick(index: Int) {
        // An index past the loaded items is ignored.
        val item = loadedItems.getOrNull(index) ?: return
        // Remembered so that onItemShownAgain can reload this contract when the list is shown
        // again.
        pendingIndex = index
        uiState.update { it.copy(event = throttleEvent(EmployeeParkingListUIState.ParkingListEvent.NavigateToItem(item.id))) }
    }

    /** Back from a contract: it may have changed, so it is loaded again. */
    fun onItemShownAgain() {
        val item = loadedItems.getOrNull(pendingIndex) ?: return
        // The index is copied before the launch, so the action uses this call's index even if
        // pendingIndex changes meanwhile.
        val index = pendingIndex
        viewModelScope.launch { UpdateItemAction(this@EmployeeParkingListViewModel, index, item.id).invoke() }
    }

    /** Back from a new contract: the list starts again and celebrates. */
    fun onContractCreated() {
        // The flag is set before the reload, so the animation shows while the first page loads;
        // onFireworkClick clears it.
        uiState.update { it.copy(showFireworkAnimation = true) }
        load(LoadMode.FROM_SCRATCH)
    }

    fun onFireworkClick() {
        uiState.update { it.copy(showFireworkAnimation = false) }
    }

    fun onClientClick(index: Int) {
        // Taps on a contract without client info do nothing.
        val client = loadedItems.getOrNull(index)?.clientInfo ?: return
        selectedClient = client
        uiState.update {
            it.copy(dialog = EmployeeParkingListUIState.ParkingListDialog.ClientDialog(Client(client.name, client.phone.formatPhone(), client.icon, null)))
        }
    }

    private fun clientEvent(event: (Address.ClientInfo) -> EmployeeParkingListUIState.ParkingListEvent) {
        val client = selectedClient ?: return
        // Closes the client dialog and emits the event built from the remembered client; nothing
        // happens if no client was chosen.
        uiState.update { it.copy(dialog = null, event = throttleEvent(event(client))) }
    }

    /**
     * The country code is prepended to the stored phone: for 9001234567 a call gets +79001234567
     * and WhatsApp gets 79001234567.
     */
    fun onPhoneClick() = clientEvent { EmployeeParkingListUIState.ParkingListEvent.CallPhone("+7" + it.phone) }

    fun onSendToWhatsappClick() = clientEvent { EmployeeParkingListUIState.ParkingListEvent.OpenWhatsApp("7" + it.phone) }

    fun onCopyClick() {
        clientEvent { EmployeeParkingListUIState.ParkingListEvent.CopyToClipboard(it.name + " " + it.phone.formatPhone()) }
        // The popup flag is set here, and ResetCopiedState then runs in the view model scope.
        uiState.update { it.copy(showCopyPopup = true) }
        viewModelScope.launch { ResetCopiedState(this@EmployeeParkingListViewModel).invoke() }
    }

    fun onSaveClick() {
        val client = selectedClient ?: return
        // Saving runs in a coroutine with the remembered client; without one, nothing happens.
        viewModelScope.launch { SaveClickAction(client, this@EmployeeParkingListViewModel).invoke() }
    }

    companion object {
        private const val PAGE_SIZE = 10

        fun toUiModel(address: Address): EmployeeParkingListUIState.ParkingItem {
            // One date-time format serves both ends of the period, giving «с start до end».
            val format = DateFormats.getDateTimeFormat()
            return EmployeeParkingListUIState.ParkingItem(
                id = address.id,
                number = address.number,
                period = EmployeeParkingListUIState.Period(
                    "с ${format.format(address.startDate)} до ${format.format(address.endDate)}",
                    address.reservationType.backgroundColor(),
                    TariffCodeMapper.toGroupId(address.reservationType),
                ),
                tariff = address.tariffTitle?.let {
                    // An unpaid contract shows the red icon and a paid one the green check;
                    // without a tariff title there is no tariff row.
                    EmployeeParkingListUIState.Tariff(it, if (address.unpaid) R.drawable.ic_red_one else R.drawable.ic_green_check)
                },
                vehicles = ArrayList(address.rates.map {
                    // Each rate becomes a vehicle line with brand and model and its VIN; a plate
                    // is parsed only when one exists.
                    EmployeeParkingListUIState.Vehicle("${it.brand} ${it.model}", it.vin, it.plate?.parseCarNumber())
                }),
                location = address.contact?.let { LocationModel(it.name, it.organization) },
                client = address.clientInfo?.let { Client(it.name, it.phone.formatPhone(), it.icon, null) },
                tooltip = if (address.unpaid) "Задолженность" else "Оплачен полностью",
            )
        }
    }
}
