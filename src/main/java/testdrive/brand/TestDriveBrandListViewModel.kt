/*
 * Loads the test-drive brands at construction into one state flow that every change rewrites with
 * copy. load marks the screen loading, then fills items, an error dialog or neither. A tapped row
 * becomes a throttled navigation event, which stays in state until refresh or clearEvent clears
 * it.
 */
package testdrive.brand

import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.execute
import app.common.getCarLogoUrl
import app.navhost.BaseViewModel
import app.repository.CarRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import testdrive.brand.TestDriveBrandListUIState.TestDriveBrandListDialog
import testdrive.brand.TestDriveBrandListUIState.TestDriveBrandListEvent

/** The brands that offer test drives; a brand goes on to its models. */
class TestDriveBrandListViewModel : BaseViewModel() {
    private val repository = CarRepositoryImpl.instance ?: CarRepositoryImpl().also { CarRepositoryImpl.instance = it }
    /**
     * Runs before init, so the confetti flag is read before init clears showAnimation.
     */
    private val mutableState = MutableStateFlow(TestDriveBrandListUIState(showConfettiAnimation = showAnimation))
    val state = mutableState.asStateFlow()

    init {
        if (showAnimation) showAnimation = false
        load()
    }

    override val animationTag: String get() = "show_test_drive_animation"

    override fun refresh() = clearEvent()

    override fun clearEvent() {
        mutableState.update { it.copy(event = null) }
    }

    fun load() {
        // A new load drops any earlier error dialog, and the items are kept until the result
        // arrives.
        mutableState.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (val result = execute { repository.fetchFeed() }) {
                is RequestResult.SuccessResult -> mutableState.update {
                    // The trimmed marka serves as id, title and logo key: " Audi " gives the id
                    // and title "Audi".
                    it.copy(loading = false, items = result.data.map { brand ->
                        val title = brand.marka.trim()
                        TestDriveBrandListUIState.Item(title, title, title.getCarLogoUrl(), null)
                    })
                }
                is RequestResult.ErrorResult -> mutableState.update { it.copy(loading = false, dialog = TestDriveBrandListDialog.Error(result.text)) }
                is RequestResult.EmptyResult -> mutableState.update { it.copy(loading = false) }
            }
        }
    }

    fun onItemClick(index: Int) {
        // A stale or out-of-range index is ignored.
        val item = state.value.items.getOrNull(index) ?: return
        // The event carries the trimmed brand name, because that is the item's id.
        mutableState.update { it.copy(event = throttleEvent(TestDriveBrandListEvent.NavigateNext(item.id))) }
    }

    fun onAnimationEnd() {
        mutableState.update { it.copy(showConfettiAnimation = false) }
    }

    fun dismissDialog() {
        mutableState.update { it.copy(dialog = null) }
    }
}
