/*
 * Loads the user's current region and publishes a RegionListState listing every Region entry for
 * the bottom sheet. Construction makes sure a shared Tracker exists, sends one event and then
 * starts load. load raises the loading flag and calls the repository through executeWithRetry. On
 * success it maps each entry to a label and image resource and marks the returned region as
 * selected. On error it stores a LoadFailed alert.
 */
package app.bottomsheet

import C1.W_2
import androidx.lifecycle.viewModelScope
import app.navhost.AuthViewModel
import data.Region
import data.RegionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Event
import ru.zennetix.base.Tracker
import util.ApiResult

class RegionListBottomSheetViewModel : AuthViewModel() {
    private val loader = RegionRepository()

    private val dispatcher = W_2(2)

    /**
     * The order of the entries fixes both the grid order and the indices used for selection.
     */
    private val cities = Region.entries

    /**
     * Only this class writes the state. Observers get the read-only uiState view.
     */
    private val state = MutableStateFlow(RegionListState())

    val uiState = state.asStateFlow()

    private val regionSelection = Event.Builder(RegionSelectionType.CITY)

    /**
     * -1 means no region is selected; the value is replaced with the result of indexOf after each
     * successful load.
     */
    private var selectedIndex = -1

    init {
        // Creates the shared tracker on first use
        if (Tracker.instance == null) {
            Tracker.instance = Tracker()
        }
        // configure, commit and then build produce one event, which is sent once per construction
        // of this view model.
        val builder = regionSelection.configure()
        builder.commit()
        Tracker.send(builder.build())
        load()
    }

    override fun dismissDialog() {
        state.update { it.copy(dialog = null) }
    }

    fun load() {
        // Clearing alert here removes a visible LoadFailed dialog as soon as a retry starts.
        state.update { it.copy(isLoading = true, alert = null) }
        viewModelScope.launch {
            when (val result = executeWithRetry(3) {
                loader.getRegion(false)
            }) {
                is ApiResult.Skipped -> Unit
                is ApiResult.Error -> state.update {
                    it.copy(isLoading = false, alert = RegionListState.Alert.LoadFailed(result.message))
                }
                is ApiResult.Success -> state.update {
                    // indexOf returns -1 when the returned region is not among the entries, so no
                    // tile is marked.
                    selectedIndex = cities.indexOf(result.data)
                    it.copy(
                        isLoading = false,
                        selectedIndex = selectedIndex,
                        regions = cities.map { city ->
                            RegionListState.RegionItem(
                                when (city) {
                                    Region.PETERSBURG -> "Питер"
                                    Region.MOSKOW -> "Москва"
                                },
                                when (city) {
                                    Region.PETERSBURG -> 2131231602
                                    Region.MOSKOW -> 2131231456
                                }
                            )
                        })
                }
            }
        }
    }
}
