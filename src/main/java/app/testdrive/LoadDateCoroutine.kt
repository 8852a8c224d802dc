/*
 * Resolves the vehicle for the current test drive. It fetches the models for the test drive's
 * brand, takes the vin of the first one whose name matches, and stores it in viewModel.transport,
 * which OnNextClickCoroutine needs later. On failure it shows a message dialog that navigates
 * back.
 */
package app.testdrive

import app.common.RequestResult
import app.common.execute
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics
import testdrive.AnalyticsStep

suspend fun LoadDateCoroutine(viewModel: TestDriveDateViewModel) {
    val result = execute {
        val models = viewModel.repository
            .getModels(viewModel.testDrive.brand)
        // The match ignores case. first throws NoSuchElementException when no model matches.
        models.first { it.model.equals(viewModel.testDrive.model, true) }.vin
    }
    when (result) {
        is RequestResult.ErrorResult -> viewModel.state.update {
            it.copy(
                loading = false,
                dialog = TestDriveDateUIState.Dialog.Message("Модель не найдена", true),
            )
        }

        is RequestResult.SuccessResult -> {
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            val builder = viewModel.analytics.newEvent()
            builder.step(AnalyticsStep.DATE)
            builder.step(AnalyticsStep.SHOW)
            Analytics.send(builder.build())
            viewModel.state.update {
                it.copy(
                    loading = false,
                )
            }
            // transport is set only on success, so a failed lookup leaves it unset.
            viewModel.transport = result.data
        }

        is RequestResult.EmptyResult -> {}
    }
}
