/*
 * Loads the outcome of a finished survey, identified by the "id" navigation argument, and exposes
 * it as a single ResultState flow for the end screen. Loading starts on construction: one check
 * call yields either nothing, which emits a Close event, or a SurveyResult whose gift subtype
 * drives every text and type on the screen through the map functions. An analytics event is
 * reported before the content is published. The button emits Finish, and refresh clears whichever
 * event is pending.
 */
package ui.survey.end

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.FormatUtils
import app.domain.NotificationChecker
import app.domain.ProfileSurvey
import app.domain.SurveyResult
import app.navhost.BaseViewModel
import logging.Logger2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import ru.zennetix.base.Analytics
import com.yandex.metrica.YandexMetrica

class SurveyEndViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val repository = NotificationChecker()
    /**
     * A missing "id" argument becomes an empty string rather than null, and is used as is both for
     * the check call and in the analytics event name.
     */
    private val surveyId: String = savedStateHandle.get<String>("id").orEmpty()
    private val mutableState = MutableStateFlow(ResultState())
    val state = mutableState.asStateFlow()

    init {
        load()
    }

    /**
     * Each map function switches on the same four gift subtypes, so adding a subtype means
     * updating all five of them.
     */
    private fun mapPrizeType(result: SurveyResult): ResultState.ResultType = when (val gift = result.gift) {
        is ProfileSurvey.Choice.SingleChoice -> ResultState.ResultType.BONUS
        is ProfileSurvey.Choice.OtherChoice -> ResultState.ResultType.PASS
        is ProfileSurvey.Choice.MultiChoice -> ResultState.ResultType.LEVEL_UP
        is ProfileSurvey.Choice.NoChoice -> ResultState.ResultType.NO_BONUS
    }

    private fun mapAmountText(result: SurveyResult): String? = when (val gift = result.gift) {
        is ProfileSurvey.Choice.SingleChoice -> "+ ${gift.score}"
        is ProfileSurvey.Choice.OtherChoice -> "+ ${gift.score}"
        is ProfileSurvey.Choice.MultiChoice -> (result.userLevel + gift.score).toString()
        is ProfileSurvey.Choice.NoChoice -> null
    }

    private fun mapButtonLabel(result: SurveyResult): String = when (val gift = result.gift) {
        is ProfileSurvey.Choice.SingleChoice -> "Забрать бонусы"
        is ProfileSurvey.Choice.OtherChoice -> "Забрать проезды"
        is ProfileSurvey.Choice.MultiChoice -> "Ура!"
        is ProfileSurvey.Choice.NoChoice -> "Закрыть опрос"
    }

    private fun mapMessage(result: SurveyResult): String = when (val gift = result.gift) {
        is ProfileSurvey.Choice.SingleChoice -> {
            // The noun ending is picked by FormatUtils.pluralize from the amount.
            val amount = gift.score
            "Мы начислили ${amount} бонус${FormatUtils.pluralize("", amount, "а", "ов")} на вашу карту Примерово в благодарность!"
        }
        is ProfileSurvey.Choice.OtherChoice -> {
            val amount = gift.score
            "Мы начислили ${amount} проезд${FormatUtils.pluralize("", amount, "а", "ов")} на вашу карту Примерово в благодарность!"
        }
        is ProfileSurvey.Choice.MultiChoice -> "Мы увеличили уровень кэшбэка вашей карты Примерово в благодарность!"
        is ProfileSurvey.Choice.NoChoice -> "Мы ценим ваш вклад в улучшение качества обслуживания!"
    }

    private fun mapHint(result: SurveyResult): String? = when (val gift = result.gift) {
        is ProfileSurvey.Choice.SingleChoice -> "Используйте их для оплаты любых товаров и услуг в Примерово!"
        is ProfileSurvey.Choice.OtherChoice -> "Используйте их для проезда в Кудрово без пробок!"
        is ProfileSurvey.Choice.MultiChoice -> "Получайте повышенный кэшбэк при каждой покупке в Примерово."
        is ProfileSurvey.Choice.NoChoice -> null
    }

    /** The button: the reward is taken, and the survey closes to where it started. */
    fun onButtonClick() {
        mutableState.update { it.copy(result = ResultState.Event.Finish) }
    }

    override fun refresh() {
        // Only the one-shot event is reset; the loaded content and the loading and error flags
        // keep their values.
        mutableState.update { it.copy(result = null) }
    }

    fun load() {
        // Clearing isError here lets load be called again after a failure.
        mutableState.update { it.copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            try {
                // On a null result only the Close event is emitted, so isLoading is left true on
                // this path.
                val result = repository.checkNotifications(surveyId) ?: run {
                    mutableState.update { it.copy(result = ResultState.Event.Close) }
                    return@launch
                }
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // With id "42" the event is "NPS-42-PRIZE".
                val event = "NPS-$surveyId-PRIZE"
                Logger2.debug("Analitycs: log - $event")
                YandexMetrica.reportEvent(event)

                // The reward fields and the loading flag change in one atomic update. If reporting
                // throws first, the generic catch below sets the error state instead.
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        type = mapPrizeType(result),
                        prize = mapAmountText(result),
                        message = mapMessage(result),
                        hint = mapHint(result),
                        buttonLabel = mapButtonLabel(result),
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation, such as when viewModelScope is cleared, is only logged and writes
                // no state.
                Logger2.warn(e)
                // Ignore
            } catch (e: Exception) {
                Logger2.error(e)
                mutableState.update { it.copy(isLoading = false, isError = true) }
            }
        }
    }
}
