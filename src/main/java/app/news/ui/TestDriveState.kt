package app.news.ui

public data class TestDriveModelListUIState(
    val brand: String = "",
    val loading: Boolean = false,
    val items: List<Item> = emptyList(),
    val event: Event? = null,
    val dialog: DialogState? = null,
) {
    /**
     * At most one dialog is held at a time; null means none is shown.
     */
    sealed interface DialogState {
        data class Message(
            val text: String = "Бренд не найден",
            val navigateBack: Boolean = true,
        ) : DialogState

        data class Error(val text: String) : DialogState
    }

    /**
     * One pending navigation event; null when there is nothing to handle.
     */
    sealed interface Event {
        data object NavigateBack : Event

        data class NavigateNext(val brand: String, val model: String, val vin: String) : Event
    }

    public data class Item(
        val id: String,
        val title: String?,
        val image: String,
        val imageCacheKey: String?,
    )
}
