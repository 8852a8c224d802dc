/*
 * Immutable snapshot of the brand list screen: the loading flag, the rows, at most one pending
 * event and one dialog, and whether the firework overlay shows. The event and dialog are nullable,
 * and null means none is pending.
 */
package testdrive.brand

data class TestDriveBrandListUIState(
    val loading: Boolean = false,
    val items: List<Item> = emptyList(),
    val event: TestDriveBrandListEvent? = null,
    val dialog: TestDriveBrandListDialog? = null,
    val showConfettiAnimation: Boolean = false
) {
    data class Item(
        val id: String,
        val title: String,
        val icon: String,
        val iconCacheKey: String?
    )

    sealed interface TestDriveBrandListEvent {
        data object NavigateBack : TestDriveBrandListEvent
        data class NavigateNext(val id: String) : TestDriveBrandListEvent
    }

    sealed interface TestDriveBrandListDialog {
        data class Error(val text: String) : TestDriveBrandListDialog
    }
}
