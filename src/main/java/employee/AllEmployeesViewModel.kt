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
import app.ui3.statusColor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val ITEMS_PER_PAGE = 20

internal class AllEmployeesViewModel(
    savedStateHandle: SavedStateHandle,
) : PagingController<EmployeeItemModel>() {
    private val repository: AgentRepository = EmployeeRepositoryImpl.requireInstance()

    private val stateFlow = MutableStateFlow(AllEmployeesUIState())
    val state: StateFlow<AllEmployeesUIState> = stateFlow.asStateFlow()
    private var loadJob: Job? = null

    /**
     * A blank route search text becomes null, so no name filter is sent.
     */
    var searchText: String? =
        savedStateHandle.toRoute<AllEmployeesArgs>()
            .searchText
            ?.takeIf { it.isNotBlank() }

    init {
        load(LoadMode.FROM_SCRATCH)
    }

    override fun refresh() {
        // Clears only the pending event; it does not start a new load.
        stateFlow.update { it.copy(event = null) }
    }

    override fun getAnimationTag(): String {
        return "show_all_employee_animation"
    }

    override fun hasMore(items: List<EmployeeItemModel>): Boolean {
        // A full page of 20 means more may follow. A final page of exactly 20 costs one more
        // request that returns nothing.
        return items.size == ITEMS_PER_PAGE
    }

    override fun mergeItems(offset: Int, items: List<Employee>): List<EmployeeItemModel> {
        return items.map {
            EmployeeItemModel(
                id = "${it.id}-$offset",
                icon = it.icon,
                name = "${it.name.first} ${it.name.last}",
                phone = it.phone,
                company = it.company,
                post = formatPost(it.post),
                status = statusColor(it.status, it.rating),
                favorite = it.isFavorite,
                startBirthdayAnimation = it.isBirthdayToday,
                email = it.email.ifBlank { null },
                statusName = it.statusName.ifBlank { null },
                mobileEnabled = it.mobile != null && it.mobile.isNotBlank(),
            )
        }
    }

    internal fun onErrorDismissed() {
        stateFlow.update {
            // Only an Error dialog leads back; dismissing any other dialog just closes it.
            val event = if (it.dialog is AllEmployeesUIState.Dialog.Error) {
                trackEvent(AllEmployeesUIState.Event.GoBack)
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
        // The page offset is computed once here and reused by the request, so the request and the
        // state it updates match.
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

        // Cancels the previous request so a slower, older page cannot overwrite newer results. A
        // cancelled result is ignored below.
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
            when (result) {
                is RequestResult.Cancelled -> Unit
                is RequestResult.Error -> {
                    applyModeState(mode, loadingState) {
                        copy(
                            dialog = AllEmployeesUIState.Dialog.Error(
                                message = result.message,
                            ),
                        )
                    }
                }
                is RequestResult.Success -> {
                    onItemsLoaded(mode, result.data, loadingState) { copy(showData = true) }
                }
            }
        }
    }
}
