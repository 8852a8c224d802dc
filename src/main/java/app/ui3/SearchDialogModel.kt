/*
 * Holds a search dialog's texts and its search and dismiss callbacks.
 */
package app.ui3

data class SearchDialogModel(
    val title: String,
    val placeholder: String,
    val value: String,
    val onSearchClick: (String) -> Unit,
    val onDismissRequest: () -> Unit,
)
