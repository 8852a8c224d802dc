/*
 * Drives the contact search screen: it pages contacts from the employee repository, maps them into
 * list items and looks up an agent for a chosen phone. Search text enters through searchInput and
 * is debounced. It is compared against lastQuery and only then triggers a refresh load. Each load
 * cancels the previous job, so only the latest request updates uiState. An agent lookup ends as a
 * navigation event, a dialog or just a cleared loading flag, all written into the same state.
 */
package app.bonus2

import android.Manifest
import androidx.lifecycle.viewModelScope
import app.bonus2.ContactListUiState.Item
import app.common.RequestResult
import app.common.formatPhone
import app.common.hasPermissions
import app.domain.Contact
import app.paging.LoadMode
import app.paging.PagingController
import app.repository.EmployeeRepositoryImpl
import app.repository.SessionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContactListViewModel : PagingController<Contact, Item>() {
    @JvmField internal val uiState = MutableStateFlow(ContactListUiState())
    val state = uiState.asStateFlow()
    /**
     * Construction throws NullPointerException if SessionRepository.instance has not been set
     * beforehand.
     */
    private val repository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
    private val agentRepository = EmployeeRepositoryImpl.get()
    internal val searchInput: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Nulls are dropped and a value passes only after 300 ms with no newer input.
     */
    private val debouncedQuery = searchInput.filterNotNull().debounce(300)
    private var lastQuery: String? = null
    val hasContactsPermission = hasPermissions(repository.app, Manifest.permission.READ_CONTACTS)
    private var loadJob: Job? = null

    /**
     * A page of exactly 20 contacts means more may follow; any other size ends paging.
     */
    override fun hasMore(items: List<Contact>) =
        items.size == 20

    /**
     * Only clears the pending event; it does not reload any data.
     */
    override fun refresh() {
        uiState.update { it.copy(event = null) }
    }

    /**
     * Each phone must be non-empty because its first character is dropped before formatting, so a
     * 12-character phone is formatted from its last 11.
     */
    override fun mergeItems(offset: Int, items: List<Contact>): List<Item> =
        items.map { Item(it.name, formatPhone(it.phone.substring(1, it.phone.length)), it.image, it.company) }

    init {
        viewModelScope.launch {
            debouncedQuery.collect {
                // lastQuery is set before load, so load picks up the new query; a repeat of the
                // last handled query triggers nothing.
                if (it != lastQuery) {
                    lastQuery = it
                    load(LoadMode.REFRESH)
                }
            }
        }

        // Without READ_CONTACTS no initial load runs, but search input can still trigger loads
        // through the collector above.
        if (hasContactsPermission)
            load(LoadMode.FROM_SCRATCH)
    }

    fun loadAgent(phone1: String) {
        uiState.update { it.copy(loadingState = it.loadingState.copy(loading = true)) }
        viewModelScope.launch {
            when (val result = executeWithRetry(3) { agentRepository.findAgent(phone1) }) {
                is RequestResult.EmptyResult -> uiState.update {
                    it.copy(loadingState = it.loadingState.copy(loading = false))
                }
                is RequestResult.ErrorResult -> uiState.update {
                    // An error whose text contains the data-format message becomes a NoAgent
                    // dialog; any other error text is shown as a Message.
                    it.copy(
                        loadingState = it.loadingState.copy(loading = false),
                        dialog =
                        if (result.text.contains("Ошибка формата данных"))
                            ContactListUiState.Dialog.NoAgent(formatPhone(phone1.substring(1, phone1.length)))
                        else ContactListUiState.Dialog.Message(result.text)
                    )
                }
                is RequestResult.SuccessResult ->
                    uiState.update {
                        // Loading is not reset on success; the navigation event is passed through
                        // throttleEvent before being stored.
                        it.copy(event = throttleEvent(ContactListUiState.Event.NavigateNext(result.data)))
                    }
            }
        }
    }

    internal fun load(loadMode: LoadMode) {
        // The next paging state is computed and published first, and its offset is what the
        // request then uses.
        val nextLoadingState = nextLoadingState(loadMode, state.value.loadingState)
        uiState.update { it.copy(loadingState = nextLoadingState) }
        // Captured before launching so the request uses the query current at call time.
        val query = lastQuery
        // Cancelling the older job stops a stale response from overwriting newer results.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            when (val result = executeWithRetry(3) {
                agentRepository.loadContacts(
                    nextLoadingState.offset, query, envelope()
                )
            }) {
                is RequestResult.EmptyResult -> offLoading(loadMode, nextLoadingState)
                is RequestResult.ErrorResult -> setError(loadMode, nextLoadingState, result.text)
                is RequestResult.SuccessResult -> setLoaded(
                    loadMode,
                    nextLoadingState,
                    result.data
                )
            }
        }
    }
}
