package app.settings

import app.common.RequestResult
import app.common.SizeFormatter
import app.common.execute
import app.domain.CacheState
import kotlinx.coroutines.flow.update

/**
 * Coroutine that processes the cache item selection.
 *
 * Runs CacheItemSelectedRunner.
 * Updates UI with formatted cache sizes, or sets an error state.
 */
class CacheItemSelectedCoroutine(
    private val viewModel: AppSettingsViewModel,
    private val cacheItemId: Long,
) {
    /**
     * On ErrorResult only mainError changes, so the previous size labels stay visible.
     */
    suspend fun run() {
        when (
            val result = execute(
                CacheItemSelectedRunner(
                    viewModel = viewModel,
                    cacheItemId = cacheItemId,
                ),
            )
        ) {
            is RequestResult.ErrorResult -> {
                viewModel.uiState.update {
                    it.copy(
                        mainError = PaymentRepository.ErrorState(result.text),
                    )
                }
            }

            is RequestResult.SuccessResult -> {
                viewModel.uiState.update {
                    // Both labels come from the same CacheState, so size and maxSize always match
                    // one load.
                    it.copy(
                        cacheSizeLabel = SizeFormatter.formatSize(result.data.size),
                        cacheMaxSizeLabel = SizeFormatter.formatSize(result.data.maxSize),
                    )
                }
            }

            is RequestResult.EmptyResult -> Unit
        }
    }

    /** Handles the core logic for scheduling a cache item refresh and loading the new list. */
    internal class CacheItemSelectedRunner(
        private val viewModel: AppSettingsViewModel,
        private val cacheItemId: Long,
    ) : suspend () -> CacheState {
        /**
         * scheduleRefresh must finish before loadItems, so the returned CacheState is read after
         * the item is scheduled.
         */
        override suspend fun invoke(): CacheState {
            viewModel.timeFormatter.scheduleRefresh(cacheItemId)
            return viewModel.timeFormatter.loadItems()
        }
    }
}
