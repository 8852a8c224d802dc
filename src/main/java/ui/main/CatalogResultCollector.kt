package ui.main

import app.common.LoadResult
import app.domain.Timestamped
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CatalogResultCollector(
    private val viewModel: BonusViewModel
) : FlowCollector<LoadResult<List<Timestamped>>> {

    /**
     * Only a success whose highest version is above 257 opens the dialog. Errors, empty lists and
     * lower versions leave the state unchanged.
     */
    override suspend fun emit(value: LoadResult<List<Timestamped>>) {
        if (value is LoadResult.Success) {
            val last = value.data.maxByOrNull { it.version }
            if (last != null) {
                val current = 257
                if (last.version > current) {
                    viewModel.uiState.update { it.copy(showUpdateDialog = true) }
                }
            }
        }
    }
}
