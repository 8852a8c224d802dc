/*
 * Keeps the comment screen's state and turns user actions into state updates. Route arguments from
 * SavedStateHandle seed the initial comment and are forwarded unchanged into NavigateNext. The tip
 * list is fixed when the view model is created. On creation, an analytics builder derived from the
 * analytics argument is tagged with COMMENT and one screen event is sent.
 */
package compose

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.service.ServiceComment
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import ru.zennetix.ui.service.ServiceAnalyticEvent
import utils.parseServiceTypes
import app.navhost.BaseViewModel

class ServiceCommentViewModel(
    savedStateHandle: SavedStateHandle
): BaseViewModel() {
    // State
    private val args = savedStateHandle.toRoute<ServiceComment>()
    /**
     * The comment starts from the route argument, or empty when that is null.
     */
    private val uiState = MutableStateFlow(ServiceCommentUIState(
        comment = args.comment ?: "",
        tips = listOf(
            "Сделать ТО",
            "Диагностика",
            "Отзывная компания",
            "Подвеска",
            "Кондиционеры и отопление",
            "Тормозная система",
            "Выхлопная система",
            "Рулевое управление",
            "Трансмиссия",
            "Замена жидкостей",
            "Ремонт двигателя",
            "Топливная система",
            "Электрооборудование"
        )
    ))
    val state: StateFlow<ServiceCommentUIState> = uiState.asStateFlow()

    private val analytics: AnalyticsEvent.Builder

    init {
        // Analytics
        val builder = args.analytics.parseServiceTypes()
        builder.withEvent(ServiceAnalyticEvent.COMMENT)
        analytics = builder.clone()
        // The shared instance is created only if none exists, so later view models reuse it.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val screenEvent = analytics.clone()
        screenEvent.prepare()
        Analytics.send(screenEvent.build())
    }

    override fun refresh() {
        uiState.update {
            // Clearing the event removes the pending NavigateNext until onNextClick sets a new
            // one.
            it.copy(event = null)
        }
    }

    fun onTextChanged(text: String) {
        uiState.update { it.copy(comment = text) }
    }

    /** A tip is added to the comment, one a line. */
    fun onTipClicked(index: Int) {
        val tip = state.value.tips.getOrNull(index) ?: return
        // Trailing whitespace is trimmed before the newline. For example, "abc  " becomes "abc\n"
        // followed by the tip, while a blank comment is replaced by the tip alone.
        uiState.update { it.copy(comment = if (it.comment.isBlank()) tip else "${it.comment.trimEnd()}\n$tip") }
    }

    fun onNextClick() {
        // Surrounding whitespace is dropped, and an all-whitespace comment is forwarded as null
        // rather than as an empty string.
        val comment = state.value.comment.trim().ifEmpty { null }
        uiState.update {
            it.copy(event = throttleEvent(ServiceCommentUIState.ServiceCommentEvent.NavigateNext(args.type, args.vin, args.manager, args.id, comment, args.analytics)))
        }
    }
}
