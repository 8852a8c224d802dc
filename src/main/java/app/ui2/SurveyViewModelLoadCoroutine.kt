/*
 * Loads a QuizViewModel's questions and sets its uiState from the outcome. The state is reset
 * first. The load then ends in a retry event, stored questions plus an analytics event, or an
 * error flag.
 */
package app.ui2

import com.yandex.metrica.YandexMetrica
import java.util.concurrent.CancellationException
import logging.Logger
import ru.zennetix.base.Analytics
import survey.model.SurveyUIState

class SurveyViewModelLoadCoroutine(
    private val viewModel: QuizViewModel
) {
    suspend fun run() {
        viewModel.uiState.value = SurveyUIState.DEFAULT
        try {
            val questionResponse = viewModel.repository.setFlag(viewModel.questionId, false)
            if (questionResponse == null) {
                // If another writer changes uiState between the read and the write, the loop reads
                // again and retries instead of overwriting that change.
                while (true) {
                    val oldState = viewModel.uiState.value
                    val newState = oldState.copy(
                        loading = false, event = SurveyUIState.SurveyEvent.RetryClick
                    )
                    if (viewModel.uiState.compareAndSet(oldState, newState)) {
                        return
                    }
                }
            } else {
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }

                val surveyId = viewModel.questionId
                val current = (viewModel.page + 1).toString()
                // The page is reported one-based, so questionId 42 on page 0 gives
                // NPS-42-1-QUESTION.
                val event = "NPS-$surveyId-$current-QUESTION"

                Logger.log("Analitycs: log - $event")
                YandexMetrica.reportEvent(event)

                viewModel.question = questionResponse
                viewModel.questions = questionResponse.items
                viewModel.applyAnswer()
            }
        } catch (e: CancellationException) {
            // Cancellation is only logged and leaves uiState as it was.
            Logger.warn(e)

        } catch (e: Exception) {
            Logger.error(e)

            val oldState = viewModel.uiState.value
            viewModel.uiState.value = oldState.copy(loading = false, error = true)
        }
    }
}
