/*
 * Acts once on the survey end event, calling the finish or close callback or nothing for null,
 * then refreshes the view model.
 */
package ui.survey.end

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun SurveyEndEffect(
    result: ResultState.Event?,
    onFinish: () -> Unit,
    onClose: () -> Unit,
    viewModel: SurveyEndViewModel,
) {
    LaunchedEffect(Unit) {
        when (result) {
            ResultState.Event.Finish -> onFinish()

            ResultState.Event.Close -> onClose()

            null -> Unit
        }
        viewModel.refresh()
    }
}
