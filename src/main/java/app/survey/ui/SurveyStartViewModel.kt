/*
 * Drives the survey start screen. It reads the survey id from saved state, reports a load event on
 * construction, then calls load, which fetches the survey through the repository and publishes
 * loading, data or dialog states into one StateFlow. The click handlers only swap the dialog or
 * set a one-shot event in that state, and the screen clears the event through refresh once it has
 * acted on it.
 */
package app.survey.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.DraftStore
import app.dialog.DismissReason
import app.domain.ProfileSurvey
import app.navhost.BaseViewModel
import survey.model.SurveyStartModel
import app.util2.Logger2
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

class SurveyStartViewModel constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * A missing "id" becomes an empty string, and load then skips the repository, waits one second
     * and shows the dialog state.
     */
    private val surveyId: String = savedStateHandle["id"] ?: ""
    var survey: ProfileSurvey? = null

    /**
     * The first instance to run creates the shared DraftStore and stores it back in the static
     * field, so later view models reuse the same store.
     */
    private val repository: DraftStore = DraftStore.instance ?: DraftStore().also {
        DraftStore.instance = it
    }

    private val uiState: MutableStateFlow<SurveyStartModel> = MutableStateFlow(SurveyStartModel())
    val uiStateFlow: StateFlow<SurveyStartModel> = uiState.asStateFlow()

    init {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        "NPS-${surveyId}-LOAD".also {
            Logger2.debug("Analitycs: log - $it")
            YandexMetrica.reportEvent(it)
        }

        load()
    }

    fun onAnimationEnd() {
        uiState.update { it.copy(showFireworkAnimation = false) }
    }

    override val animationTag = "show_survey_animation"

    fun load() {
        // Replaces the whole state, dropping any dialog or pending event left from before.
        uiState.value = SurveyStartModel(
            loading = true
        )

        viewModelScope.launch {
            if (surveyId.isNotBlank()) try {
                survey =
                    repository.setFlag(surveyId, true)
                // A null result throws IllegalStateException, which the generic catch logs before
                // falling through to the dialog state.
                checkNotNull(survey)
                uiState.update {
                    // The firework flag is OR-ed, so one already shown stays on; the inherited
                    // flag is cleared just after.
                    it.copy(loading = false, showData = true, showFireworkAnimation = showAnimation || it.showFireworkAnimation)
                }
                if (showAnimation) setShowAnimation(false)
                return@launch
            } catch (e: CancellationException) {
                Logger2.e(e)
                return@launch
            } catch (e: Exception) {
                Logger2.exception(e)
            } else {
                delay(1000)
            }

            // Reached after a failed load or a blank id: loading ends with a dialog whose type is
            // null.
            uiState.value = SurveyStartModel(
                loading = false,
                dialog = SurveyStartModel.Dialog(type = null)
            )
        }
    }

    /** «Не хочу»: asks whether to leave the survey unanswered. */
    fun onExitClick() {
        uiState.update { it.copy(dialog = SurveyStartModel.Dialog(type = DismissReason.EXIT)) }
    }

    /** The dialog's button: stays on the survey. */
    fun onDialogButtonClick() {
        uiState.update { it.copy(dialog = null) }
    }

    /** The dialog's «Выйти»: the survey closes. */
    fun onDialogDismissClick() {
        uiState.update { it.copy(dialog = null, event = SurveyStartModel.Event.NONE) }
    }

    /** «Конечно»: on to the questions, as many pages as the survey holds. */
    fun onFinishClick() {
        // With no survey loaded nothing happens; a survey with 5 items emits GoNext(5).
        val total = survey?.items?.size ?: return
        uiState.update { it.copy(event = SurveyStartModel.Event.GoNext(total)) }
    }

    /** The screen has taken the event. */
    override fun refresh() {
        uiState.update { it.copy(event = null) }
    }
}
