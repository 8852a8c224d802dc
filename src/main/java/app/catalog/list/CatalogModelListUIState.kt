package app.catalog.list

/**
 * The defaults give the first frame: no items, not loading, button disabled, no event or dialog.
 */
data class CatalogModelListUIState(
    val loading: Boolean = false,
    val items: List<Brand> = emptyList(),
    val nextEnabled: Boolean =false,
    val event: Event? = null,
    val dialog: Dialog2? = null,
) {

    data class Brand(
        val id: String,
        val title: String,
        val icon: String?,
        val iconCacheKey: String?,
        val isSelected: Boolean,
        val selection: Set<Int>,
        val items: List<Model>,
    )

    data class Model(
        val id: String,
        val title: String,
    )

    sealed interface Event {
        data class NavigateToCatalog(val selection: String?) : Event
    }

    /**
     * This is sealed so the screen's dialog `when` stays exhaustive.
     */
    sealed interface Dialog2 {
        data object Error : Dialog2
        data class Message(val text: String) : Dialog2
    }
}
