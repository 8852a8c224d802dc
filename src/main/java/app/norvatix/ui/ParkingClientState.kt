package app.norvatix.ui

import app.client.Client
import app.client.Vehicle
import app.paging.PageState

/** The client search step of a new parking contract; the screen reads some fields under other names. */
data class ParkingClientState(
    val searchTypeName: String = "",
    val searchTypeNames: List<String> = emptyList(),
    val searchField: ParkingSearchMode = ParkingSearchMode.PHONE,
    val searchText: String = "",
    val isLoading: Boolean = false,
    val pageState: PageState<ParkingItem> = PageState(),
    val showPlaceholder: Boolean = false,
    val effect: Effect? = null,
) {
    val page: PageState<ParkingItem> get() = pageState
    val selectedType: String get() = searchTypeName
    val types: List<String> get() = searchTypeNames
    val mode: ParkingSearchMode get() = searchField

    /** How the search field reads its text. */
    enum class ParkingSearchMode { CAR_NUMBER, PHONE, MIN_6_CHARS, MIN_3_CHARS }

    sealed interface Effect {
        data object NavigateBack : Effect
        data class NavigateNext(val contactId: String) : Effect
    }
}

/** A found client with its vehicles. */
data class ParkingItem(val client: Client, val vehicles: List<Vehicle>)
