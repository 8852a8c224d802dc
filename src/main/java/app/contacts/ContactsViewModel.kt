/*
 * Holds the contacts screen state and loads the sections for the selected region. Construction
 * subscribes to the region store, reports an analytics event and starts the first load. reload
 * marks the state as loading and replaces any running load job, and load asks the store through
 * executeWithRetry. load then maps the returned region to a fixed pair of sections, contacts at
 * index 0 and routes at index 1. Region changes from the store trigger a reload only after pages
 * have been filled once.
 */
package app.contacts

import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.domain.Region
import app.navhost.AuthViewModel
import app.repository.RegionSelectionStore
import app.util.displayName
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

class ContactsViewModel : AuthViewModel() {

    /**
     * reload cancels the previous job before storing the new one, so this always refers to the
     * most recent load.
     */
    private var loadJob: Job? = null

    internal val stateFlow = MutableStateFlow(ContactsState())
    val uiState = stateFlow.asStateFlow()

    internal var selectedRegion: Region? = null
    /**
     * Reuses the store held in the companion instance, creating and registering one on first use,
     * so other users of that instance share it.
     */
    private val repository =
        RegionSelectionStore.instance ?: RegionSelectionStore().also {
            RegionSelectionStore.instance = it
        }

    init {
        viewModelScope.launch {
            repository.stateFlow.collect { region ->
                if (stateFlow.value.pages.isNotEmpty() && region != null) {
                    reload(region = region)
                }
            }
        }

        // Same lazy pattern as the store: the shared Analytics instance is created only if none is
        // set before the event is reported.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.report(Analytics.Event.CONT)

        // Called with defaults, so page stays 0 and the region label stays null until a load
        // succeeds.
        reload()
    }


    internal fun reload(
        page: Int? = null,
        region: Region? = null
    ) {
        // The indicator turns on and an error dialog closes before the job starts. The region label
        // changes only when a region is passed, and page is kept unless given.
        stateFlow.update {
            it.copy(
                loading = true,
                dialog = null,
                region = region?.displayName() ?: it.region,
                page = page ?: it.page
            )
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch { load() }
    }

    fun onPageSelected(page: Int) {
        // Changes only the index and does not reload, because every section is already in pages.
        stateFlow.update { it.copy(page = page) }
    }

    /** The dealer cards' and the routes' pagers report their page; the state keeps no pager position. */
    fun onContactPageChanged(page: Int) {}

    fun onDrivewayPageChanged(page: Int) {}

    fun dismissDialog() {
        stateFlow.update { it.copy(dialog = null) }
    }

    /**
     * Here refresh only clears the pending event; it does not reload any data.
     */
    override fun refresh() {
        stateFlow.update { it.copy(event = null) }
    }

    private suspend fun load() {
        // The block waits one second before asking the store, and executeWithRetry is given
        // maxRetry 3.
        when (val response = executeWithRetry(
            maxRetry = 3,
            block = {
                delay(1_000)
                repository.loadState(false)
            }
        )) {

            is RequestResult.EmptyResult -> {}
            is RequestResult.ErrorResult -> {
                // Loading is cleared and the error dialog, with its retry, is shown; pages keep their
                // previous value.
                stateFlow.update {
                    // response.text may be null, which Error accepts as its default.
                    it.copy(loading = false, dialog = ContactsState.Dialog.Error(response.text))
                }
            }

            is RequestResult.SuccessResult<Region> -> {
                // Keeps the loaded region on the view model alongside the state.
                selectedRegion = response.data

                // The when covers each Region value; SPB lists five dealers and LO lists one, with
                // their own info and route items.
                val pages = when (response.data) {
                    Region.SPB -> {
                        listOf(
                            ContactsState.Section.Contact(
                                items = listOf(
                                    DealerDirectory.kudrovo,
                                    DealerDirectory.bogatyrsky,
                                    DealerDirectory.pro,
                                    DealerDirectory.naNeve,
                                    DealerDirectory.motopole
                                ),
                                infoItems = listOf(
                                    DealerDirectory.phones,
                                    DealerDirectory.emails,
                                    DealerDirectory.websites
                                )
                            ),

                            ContactsState.Section.Driveway(
                                items = listOf(
                                    RouteCatalog.kadExit,
                                    RouteCatalog.megaRoute,
                                    RouteCatalog.kudrovoRoute,
                                    RouteCatalog.publicTransportKudrovo
                                )
                            )
                        )
                    }

                    Region.LO -> {
                        listOf(
                            ContactsState.Section.Contact(
                                items = listOf(DealerDirectory.mozhaysk),
                                infoItems = listOf(
                                    DealerDirectory.partsPhones,
                                    DealerDirectory.managerEmail,
                                    DealerDirectory.websites
                                )
                            ),

                            ContactsState.Section.Driveway(
                                items = listOf(
                                    RouteCatalog.mkadExit,
                                    RouteCatalog.publicTransportMozhaisk
                                )
                            )
                        )
                    }
                }
                stateFlow.update {
                    it.copy(
                        loading = false,
                        region = response.data.displayName(),
                        page = it.page.coerceAtMost(pages.lastIndex),
                        pages = pages
                    )
                }

            }
        }
    }
}
