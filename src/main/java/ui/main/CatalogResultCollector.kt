/*
 * Collects store-app load results for a BonusViewModel and sets its update-dialog flag when any
 * loaded app's id exceeds the fixed value 257.
 */
package ui.main

import app.common.LoadResult
import app.domain.StoreApp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CatalogResultCollector(
    private val viewModel: BonusViewModel
) : FlowCollector<LoadResult<List<StoreApp>>> {

    override suspend fun emit(value: LoadResult<List<StoreApp>>) {
        // Loading or error results, and an empty list, leave the UI state unchanged.
        if (value is LoadResult.Success) {
            // Only the highest id counts: for ids 250 and 260 the max is 260, which exceeds 257,
            // so showUpdateDialog becomes true.
            val last = value.data.maxByOrNull { it.id }
            if (last != null) {
                val current = 257
                if (last.id > current) {
                    viewModel.uiState.update { it.copy(showUpdateDialog = true) }
                }
            }
        }
    }

    /** CheckAppUpdates' name for [emit]: each state of the stores' versions. */
    suspend fun showUpdateDialog(value: LoadResult<List<StoreApp>>) = emit(value)
}
