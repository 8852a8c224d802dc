/*
 * Drives the paged employee list by fetching pages from the repository, mapping them into item
 * models and publishing all screen state through one StateFlow. Every fetch goes through
 * load(mode): it publishes the next page state, replaces any running fetch, then stores the
 * outcome as list data or an error dialog. Search text and the favourite flag filter each fetch,
 * and changing either restarts from the first page. Taps by list index become events, which
 * refresh() clears.
 */
package employee

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.RequestResult
import app.domain.AgentRepository
import app.model.Employee
import app.paging.LoadMode
import app.paging.PagingController
import app.repository.EmployeeRepositoryImpl
import app.ui3.EmployeeItemModel
import app.ui3.formatPost
import app.ui3.formatRating
import app.common.cast
import app.ui3.statusColor
import app.employee.EmployeeList as AllEmployeesArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val ITEMS_PER_PAGE = 20

internal class AllEmployeesViewModel(
    savedStateHandle: SavedStateHandle,
) : PagingController<Employee, EmployeeItemModel>() {
    private val repository: AgentRepository = EmployeeRepositoryImpl.requireInstance()

    private val stateFlow = MutableStateFlow(AllEmployeesUIState())
    val state: StateFlow<AllEmployeesUIState> = stateFlow.asStateFlow()
    private var loadJob: Job? = null

    /**
     * Starts from the route's search text, with blank text treated as no search; onSearch replaces
     * it later.
     */
    var searchText: String? =
        savedStateHandle.toRoute<AllEmployeesArgs>()
            .searchText
            ?.takeIf { it.isNotBlank() }

    init {
        load(LoadMode.FROM_SCRATCH)
    }

    /**
     * Clears only the pending event and does not fetch anything; reload() does that.
     */
    override fun refresh() {
        stateFlow.update { it.copy(event = null) }
    }

    override val animationTag: String = "show_all_employee_animation"

    /**
     * A full page means more may follow: 20 items gives true and 13 gives false, so a total of
     * exactly 40 costs a third request that returns nothing.
     */
    override fun hasMore(items: List<Employee>): Boolean {
        return items.size == ITEMS_PER_PAGE
    }

    override fun mergeItems(offset: Int, items: List<Employee>): List<EmployeeItemModel> {
        return items.map {
            // The key joins id and offset, so id 7 at offset 20 becomes "7-20". Blank phone or
            // email becomes null, a rating of 0 or less shows none, and WhatsApp needs a non-blank
            // mobile, the same test onWhatsAppClick uses.
            EmployeeItemModel(
                key = "${it.id}-$offset",
                image = it.icon,
                name = "${it.name.first_name} ${it.name.last_name}",
                phone = it.phone.ifBlank { null },
                location = it.getCompanyValue(),
                job = formatPost(it.post),
                statusColor = statusColor(it.status, it.status_name),
                showFavouriteIcon = it.favorite,
                showBirthdayStatus = it.birthday_today,
                email = it.email.ifBlank { null },
                rating = it.rating_local.takeIf { r -> r > 0f }?.let(::formatRating),
                showWhatsApp = it.mobile != null && it.mobile.isNotBlank(),
            )
        }
    }

    internal fun onErrorDismissed() {
        stateFlow.update {
            // Only dismissing the full error dialog leaves the screen; dismissing a search error
            // just closes it.
            val event = if (it.dialog is AllEmployeesUIState.Dialog.Error) {
                throttleEvent(AllEmployeesUIState.Event.GoBack)
            } else {
                null
            }
            it.copy(
                dialog = null,
                event = event
            )
        }
    }

    fun load(mode: LoadMode) {
        // The next page state is derived from the current one and published before the fetch, and
        // the request uses its offset.
        val loadingState = nextLoadingState(
            mode,
            state.value.loadingState,
        )

        stateFlow.update {
            it.copy(
                loadingState = loadingState,
                searchText = searchText,
                dialog = null
            )
        }

        // Cancelling the running fetch keeps an older, slower response from overwriting the result
        // of a newer search or filter.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            val result = executeWithRetry(1) {
                repository.fetchItems(
                    offset = loadingState.offset,
                    limit = ITEMS_PER_PAGE,
                    name = searchText,
                    favorite = stateFlow.value.favorite
                )
            }
            // An empty result leaves the page state published above. An error while loading more
            // only updates the page state, while other modes also show a dialog with the result's
            // text.
            when (result) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> {
                    applyModeState(mode, loadingState) { pageState ->
                        stateFlow.update { it.copy(
                            loadingState = pageState.cast(),
                            dialog = if (mode == LoadMode.MORE) null else AllEmployeesUIState.Dialog.Error(
                                message = result.text,
                            ),
                        ) }
                    }
                }
                is RequestResult.SuccessResult -> {
                    onItemsLoaded(mode, result.data, loadingState) { pageState -> stateFlow.update { it.copy(loadingState = pageState, showData = true) } }
                }
            }
        }
    }

    fun onLoadMore() = load(LoadMode.MORE)

    fun reload() = load(LoadMode.REFRESH)

    /** A new search text (blank: none) loads the list again. */
    fun onSearch(text: String) {
        // " Ann " searches for "Ann", and blank text clears the search; either way the list
        // restarts from the first page.
        searchText = text.trim().ifBlank { null }
        load(LoadMode.FROM_SCRATCH)
    }

    fun onClearSearch() = onSearch("")

    /** Switches between everyone and the favourite colleagues. */
    fun onFavoriteClick() {
        // The flag flips before load, so the new request already reads it.
        stateFlow.update { it.copy(favorite = !it.favorite) }
        load(LoadMode.FROM_SCRATCH)
    }

    fun onItemClick(index: Int) = event(index) { AllEmployeesUIState.Event.ShowEmployee(it.id) }

    fun onEmailClick(index: Int) = event(index) { it.email.takeIf(String::isNotBlank)?.let(AllEmployeesUIState.Event::SendEmail) }

    fun onWhatsAppClick(index: Int) = event(index) { it.mobile?.takeIf(String::isNotBlank)?.let(AllEmployeesUIState.Event::CallWhatsApp) }

    fun onPhoneClick(index: Int) = event(index) { it.phone.takeIf(String::isNotBlank)?.let(AllEmployeesUIState.Event::CallWorkPhone) }

    /**
     * Builds an event from the loaded employee at index; an index out of range or a builder
     * returning null, such as for a blank email, emits nothing.
     */
    private fun event(index: Int, build: (Employee) -> AllEmployeesUIState.Event?) {
        val event = loadedItems.getOrNull(index)?.let(build) ?: return
        stateFlow.update { it.copy(event = throttleEvent(event)) }
    }
}
