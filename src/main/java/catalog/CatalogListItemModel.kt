/*
 * Carries the values one catalog list card draws. Only favoriteEnabled can change: each instance
 * gets its own Compose state, starting true, that turns the favorite tap on or off.
 */
package catalog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class CatalogListItemModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val status: CatalogStatusModel?,
    val benefit: String?,
    val price: String,
    val credit: String?,
    val images: List<String>,
    val tags: List<CatalogTagModel>,
    val params: List<CatalogParamsModel>,
    val favorite: Boolean,
    val favoriteEnabled: MutableState<Boolean> = mutableStateOf(true)
)
