package app.survey.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.ProfileServiceImpl
import app.domain.ProfileService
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

internal class SurveyStartViewModel constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * A missing "id" argument leaves this blank. load then skips the fetch and shows the fallback
     * dialog after a pause.
     */
    private val surveyId: String = savedStateHandle["id"] ?: ""
    var survey: ProfileSurvey? = null

    /**
     * Reuses the shared ProfileServiceImpl instance, creating and storing one on first use.
     */
    private val repository: ProfileService = ProfileServiceImpl.instance ?: ProfileServiceImpl().also {
        ProfileServiceImpl.instance = it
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

    override fun onAnimationFinished() {
        uiState.update { it.copy(showFireworkAnimation = false) }
    }

    override  fun getAnimationTag() = "show_survey_animation"

    fun load() {
        // Replaces the whole state, so any dialog from an earlier load is dropped.
        uiState.value = SurveyStartModel(
            loading = true
        )

        viewModelScope.launch {
            if (surveyId.isNotBlank()) try {
                survey =
                    repository.getSurvey(surveyId, true)
                // A null result throws IllegalStateException, which the generic handler below
                // catches, so it ends in the fallback dialog.
                checkNotNull(survey)
                uiState.update {
                    // Keeps a firework animation that is already showing, and turns it on when one
                    // was requested.
                    it.copy(showFireworkAnimation = animationRequested || it.showFireworkAnimation)
                }
                if (animationRequested) setShowAnimation(false)
                return@launch
            } catch (e: CancellationException) {
                Logger2.e(e)
                return@launch
            } catch (e: Exception) {
                Logger2.exception(e)
            } else {
                // Without an id nothing is fetched. The fallback dialog follows after one second.
                delay(1000)
            }

            // Reached only after a failed fetch or a blank id.
            uiState.value = SurveyStartModel(
                loading = false,
                dialog = SurveyStartModel.Dialog(type = null)
            )
        }
    }
}
