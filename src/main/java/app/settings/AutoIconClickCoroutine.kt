/*
 * Turns the biometric setting on or off through the view model's mapper and writes the outcome
 * into the view model's uiState flow. run wraps AutoIconClickRunner in execute, then branches on
 * the RequestResult: an error sets mainError, a success updates activeSection and activeSubId, and
 * an empty result leaves the state untouched.
 */
package app.settings

import app.common.RequestResult
import app.common.execute
import app.domain.BiometricStatus
import kotlinx.coroutines.flow.update

/**
 * Coroutine that handles the auto icon click.
 *
 * Runs AutoIconClickRunner and updates the UI state with the returned status,
 * or sets an error state.
 */
class AutoIconClickCoroutine(
    private val viewModel: AppSettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        when (
            val result = execute(
                AutoIconClickRunner(
                    viewModel = viewModel,
                    enabled = enabled,
                ),
            )
        ) {
            is RequestResult.ErrorResult -> {
                // update applies the copy atomically, so other coroutines writing uiState at the
                // same time don't lose each other's fields.
                viewModel.uiState.update {
                    it.copy(
                        mainError = PaymentRepository.ErrorState(result.text),
                    )
                }
            }

            is RequestResult.SuccessResult -> {
                viewModel.uiState.update {
                    // A Count result opens the resolved AutoIconChanged section and stores its
                    // count as activeSubId, while Empty clears activeSection and keeps the
                    // previous activeSubId.
                    it.copy(
                        activeSection = when (result.data) {
                            is BiometricStatus.Count -> viewModel.resolveSection(PaymentRepository.Section.AutoIconChanged)
                            else -> null
                        },
                        activeSubId = when (result.data) {
                            is BiometricStatus.Empty -> it.activeSubId
                            is BiometricStatus.Count -> result.data.count
                        },
                    )
                }
            }

            is RequestResult.EmptyResult -> Unit
        }
    }

    internal class AutoIconClickRunner(
        private val viewModel: AppSettingsViewModel,
        private val enabled: Boolean,
    ) : suspend () -> BiometricStatus {
        override suspend fun invoke(): BiometricStatus {
            return viewModel.mapper.setBiometricEnabled(enabled)
        }
    }
}
