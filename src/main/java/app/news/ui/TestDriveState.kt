/*
 * Holds the immutable UI state of the test-drive list: brand code, loading flag, items, a pending
 * event and an optional dialog. The defaults describe an empty state that is not loading.
 */
package app.news.ui

public data class TestDriveModelListUIState(
    val modelCode: String = "",
    val isLoading: Boolean = false,
    val items: List<Item> = emptyList(),
    val eventContainer: Event? = null,
    val dialog: DialogState? = null,
) {
    /**
     * These are read-only aliases, so copy() must use the constructor names modelCode, isLoading
     * and eventContainer.
     */
    val brand get() = modelCode
    val loading get() = isLoading
    val event get() = eventContainer

    sealed interface DialogState {
        data class Message(
            val text: String = "Бренд не найден",
            val navigateBack: Boolean = true,
        ) : DialogState

        data class Error(val text: String) : DialogState
    }

    sealed interface Event {
        data object NavigateBack : Event

        data class NavigateNext(val brand: String, val model: String, val vin: String) : Event
    }

    public data class Item(
        val code: String,
        val name: String?,
        val icon: String,
        val lastUpdate: String?,
    ) {
        /**
         * The item aliases map directly onto the fields, so title and imageCacheKey can be null.
         */
        val id get() = code
        val title get() = name
        val image get() = icon
        val imageCacheKey get() = lastUpdate
    }
}
