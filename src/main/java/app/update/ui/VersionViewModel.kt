/*
 * Loads a value through DataRepository as soon as the view model is created and decides from it
 * whether the user must update before going on. The screen state is a single NewVersionUiState in
 * a StateFlow that holds a loading flag and at most one pending event. When an update is needed,
 * the code keeps collecting the repository state to fill versions and clear loading, and the UI
 * stays on this screen. In every other handled case it emits NavigateNext. The UI must call
 * onEventHandled after acting on an event so the same event does not fire twice.
 */
package app.update.ui

import androidx.lifecycle.viewModelScope
import app.common.LoadResult
import app.common.RequestResult
import app.common.execute
import app.domain.StoreApp
import app.domain.pickStoreLink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navhost.BaseViewModel
import app.notification.WashRepository
import app.repository.DataRepository

class VersionViewModel : BaseViewModel() {
    private val _state = MutableStateFlow(NewVersionUiState())
    val uiState = _state.asStateFlow()
    /**
     * Stays empty until an update is found needed, so onUpdateClick before that passes an empty
     * list to pickStoreLink.
     */
    var versions = emptyList<StoreApp>()
    /**
     * Both properties read the same DataRepository.instance, and the !! throws if App.onCreate has
     * not assigned it before this view model is built.
     */
    private val repository = DataRepository.instance!!
    private val httpClient = DataRepository.instance!!

    override fun refresh() {
        _state.update {
            it.copy(event = null)
        }
    }

    /**
     * Clearing the event through refresh is what turns an event into a one-shot action.
     */
    override fun onEventHandled() = refresh()

    /** Opens the store page of the newest version (the market link when no store is known). */
    fun onUpdateClick() {
        _state.update { it.copy(event = NewVersionUiState.NewVersionEvent.OpenMarketPage(versions.pickStoreLink())) }
    }

    init {
        // Loading starts at construction, so the first state the UI sees already has loading set
        // to true.
        loadVersions()
    }

    fun loadVersions() {
        _state.update {
            it.copy(loading = true)
        }
        viewModelScope.launch {
            // execute wraps the fetchName call so that success, error and empty outcomes arrive as
            // RequestResult cases.
            val result = execute { repository.fetchName() }
            when (result) {
                is RequestResult.EmptyResult -> return@launch
                is RequestResult.ErrorResult -> {
                    // A failed check does not block the user: loading is cleared and the screen
                    // navigates on as if no update were needed.
                    _state.update {
                        it.copy(
                            loading = false,
                            event = NewVersionUiState.NewVersionEvent.NavigateNext
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    if (WashRepository.needsUpdate(result.data)) {
                        // Keeps the screen open and shows the available versions.
                        httpClient.getState().collect { loadResult ->
                            if (loadResult != null) {
                                // Any result that is not LoadResult.Success, or a Success with
                                // null data, leaves versions as an empty list.
                                versions = (loadResult as? LoadResult.Success<*>)?.data as List<StoreApp>?
                                    ?: emptyList()
                                _state.update {
                                    it.copy(loading = false)
                                }
                            }
                        }
                    } else {
                        _state.update {
                            it.copy(
                                loading = false,
                                event = throttleEvent(NewVersionUiState.NewVersionEvent.NavigateNext)
                            )
                        }
                    }
                }
            }
        }
    }
}
