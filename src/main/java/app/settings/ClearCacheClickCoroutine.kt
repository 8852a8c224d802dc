package app.settings

import app.common.RequestResult
import app.common.SizeFormatter
import app.common.execute
import app.domain.CacheState
import kotlinx.coroutines.flow.update

/**
 * Coroutine that clears all cached data.
 *
 * Runs ClearCacheRunner.
 * Updates UI with the reloaded cache size/maxSize, or sets an error state.
 */
class ClearCacheClickCoroutine(
    private val viewModel: AppSettingsViewModel,
) {
    /**
     * On success both labels are replaced; EmptyResult leaves the UI unchanged.
     */
    suspend fun run() {
        when (
            val result = execute(
                ClearCacheRunner(
                    viewModel = viewModel,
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
                    it.copy(
                        cacheSizeLabel = SizeFormatter.formatSize(result.data.size),
                        cacheMaxSizeLabel = SizeFormatter.formatSize(result.data.maxSize),
                    )
                }
            }

            is RequestResult.EmptyResult -> Unit
        }
    }

    /** Handles the core logic for clearing cache and reloading the list. */
    internal class ClearCacheRunner(
        private val viewModel: AppSettingsViewModel,
    ) : suspend () -> CacheState {
        /**
         * clearCache runs first, so the sizes returned by loadItems reflect the cleared cache.
         */
        override suspend fun invoke(): CacheState {
            viewModel.timeFormatter.clearCache()
            return viewModel.timeFormatter.loadItems()
        }
    }
}
