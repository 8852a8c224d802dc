/*
 * Holds the immutable snapshot that CatalogModelListScreen renders: a loading flag, the brand
 * rows, the Next toggle, a pending navigation event and an optional dialog. All fields have
 * defaults, so the no-argument instance is the initial empty, idle state.
 */
package app.catalog.list

data class CatalogModelListUiState(
    val loading: Boolean = false,
    val items: List<Brand> = emptyList(),
    val nextEnabled: Boolean =false,
    val event: Event? = null,
    val dialog: Dialog? = null,
) {

    data class Brand(
        val id: String,
        val model: String,
        val modelLogo: String?,
        val expanded: String?,
        val all: Boolean,
        val selection: Set<Int>,
        val models: List<Model>,
    )

    data class Model(
        val value: String,
        val name: String,
    )

    sealed interface Event {
        /**
         * A null selection is a permitted value when navigating to the catalog.
         */
        data class NavigateToCatalog(val selection: String?) : Event
    }

    /**
     * Error carries no text, while Message carries its own text to display.
     */
    sealed interface Dialog {
        data object Error : Dialog
        data class Message(val text: String) : Dialog
    }
}
