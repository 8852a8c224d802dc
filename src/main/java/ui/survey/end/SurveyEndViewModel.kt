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
     * An absent "id" becomes an empty string rather than null, so the request and the event name
     * still run.
     */
    private val surveyId: String = savedStateHandle.get<String>("id").orEmpty()
    private val mutableState = MutableStateFlow(ResultState())
    val state = mutableState.asStateFlow()

    init {
        load()
    }

    /**
     * NoBonus is matched by equality rather than by type, so it is a single object.
     */
    private fun mapPrizeType(result: SurveyResult): ResultState.ResultType = when (val gift = result.gift) {
        is ProfileSurvey.Choice.SingleChoice -> ResultState.ResultType.BONUS
        is ProfileSurvey.Choice.Pass -> ResultState.ResultType.PASS
        is ProfileSurvey.Choice.LevelUp -> ResultState.ResultType.LEVEL_UP
        ProfileSurvey.Choice.NoBonus -> ResultState.ResultType.NO_BONUS
    }

    private fun mapAmountText(result: SurveyResult): String? = when (val gift = result.gift) {
        is ProfileSurvey.Choice.SingleChoice -> "+ ${gift.score}"
        is ProfileSurvey.Choice.Pass -> "+ ${gift.score}"
        is ProfileSurvey.Choice.LevelUp -> (result.userLevel + gift.score).toString()
        ProfileSurvey.Choice.NoBonus -> null
    }

    private fun mapButtonLabel(result: SurveyResult): String = when (val gift = result.gift) {
        is ProfileSurvey.Choice.SingleChoice -> "Забрать бонусы"
        is ProfileSurvey.Choice.Pass -> "Забрать проезды"
        is ProfileSurvey.Choice.LevelUp -> "Ура!"
        ProfileSurvey.Choice.NoBonus -> "Закрыть опрос"
    }

    private fun mapMessage(result: SurveyResult): String = when (val gift = result.gift) {
        is ProfileSurvey.Choice.SingleChoice -> {
            val amount = gift.score
            "Мы начислили ${amount} бонус${FormatUtils.pluralize("", amount, "а", "ов")} на вашу карту Примерово в благодарность!"
        }
        is ProfileSurvey.Choice.Pass -> {
            val amount = gift.score
            "Мы начислили ${amount} проезд${FormatUtils.pluralize("", amount, "а", "ов")} на вашу карту Примерово в благодарность!"
        }
        is ProfileSurvey.Choice.LevelUp -> "Мы увеличили уровень кэшбэка вашей карты Примерово в благодарность!"
        ProfileSurvey.Choice.NoBonus -> "Мы ценим ваш вклад в улучшение качества обслуживания!"
    }

    private fun mapHint(result: SurveyResult): String? = when (val gift = result.gift) {
        is ProfileSurvey.Choice.SingleChoice -> "Используйте их для оплаты любых товаров и услуг в Примерово!"
        is ProfileSurvey.Choice.Pass -> "Используйте их для проезда в Кудрово без пробок!"
        is ProfileSurvey.Choice.LevelUp -> "Получайте повышенный кэшбэк при каждой покупке в Примерово."
        ProfileSurvey.Choice.NoBonus -> null
    }

    override fun refresh() {
        // Only the footer is reset; nothing is reloaded.
        mutableState.update { it.copy(footer = null) }
    }

    fun load() {
        // Clearing the error flag here lets a retry after a failure show the loading state again.
        mutableState.update { it.copy(loading = true, error = false) }
        viewModelScope.launch {
            try {
                // A null result only hides the footer; analytics and the result mapping are
                // skipped.
                val result = repository.checkNotifications(surveyId) ?: run {
                    mutableState.update { it.copy(footer = ResultState.Footer.Hidden) }
                    return@launch
                }
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The event name embeds the survey id, e.g. id "42" gives "NPS-42-PRIZE".
                val event = "NPS-$surveyId-PRIZE"
                Logger2.debug("Analitycs: log - $event")
                YandexMetrica.reportEvent(event)

                mutableState.update {
                    it.copy(
                        loading = false,
                        prizeType = mapPrizeType(result),
                        amountText = mapAmountText(result),
                        message = mapMessage(result),
                        hint = mapHint(result),
                        buttonLabel = mapButtonLabel(result),
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is caught before the generic handler, so leaving the screen
                // mid-request does not set the error state.
                Logger2.warn(e)
                // Ignore
            } catch (e: Exception) {
                Logger2.error(e)
                mutableState.update { it.copy(loading = false, error = true) }
            }
        }
    }
}
