/*
 * Immutable state rendered by the nomenclature screen; every field defaults to empty, null or
 * false, so a no-argument instance shows no data, no dialog, no event and no loading.
 */
package app.product.ui

data class NomenclatureInfoUIState(
    val loading: Boolean = false,
    val showData: Boolean = false,
    val items: List<Item> = emptyList(),
    val location: String? = null,
    val quantity: String? = null,
    val images: List<String> = emptyList(),
    val event: Event? = null,
    val dialog: Dialog? = null,
) {
    sealed interface Dialog {
        data class SearchError(val message: String) : Dialog
        data class Error(val text: String) : Dialog
    }
    sealed interface Event {
        data object NavigateBack : Event
    }

    data class Item(val title: String, val value: String)
}
