/*
 * Loads one promotion by the id taken from the navigation route and maps the response into
 * PromotionItemUIState, exposed as a read-only flow. load runs from init and can run again on
 * demand. Each outcome clears the loading flag and then keeps the old data, sets an error dialog
 * or fills Data. The loaded DTO is kept so the call and action buttons can read its phone and link
 * later. Clicks become one-shot events, which the screen hands back through onEventHandled to
 * clear them.
 */
package app.ui.action

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.ArticleParser
import app.common.RequestResult
import app.common.execute
import app.common.parseColor
import app.lambdas.PromotionItem
import app.model.PromotionDto
import app.navhost.BaseViewModel
import app.repository.PromotionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

public class PromotionItemViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Read once at construction, so every reload fetches the same promotion.
     */
    private val itemId = savedStateHandle.toRoute(PromotionItem::class).id

    /**
     * Reuses the repository held in the static slot, or creates one and stores it there when the
     * slot is empty.
     */
    private val repository = PromotionRepository.instance ?: PromotionRepository().also { PromotionRepository.instance = it }

    private val uiState = MutableStateFlow(PromotionItemUIState())
    /**
     * Read-only view the screen collects. All writes go through uiState.update.
     */
    val scope = uiState.asStateFlow()

    /**
     * Set only after a successful, non-null load. While it is null, onCallClick and onActionClick
     * return without doing anything.
     */
    private var promotionItem: PromotionDto? = null

    init {
        load()
    }

    /**
     * Clears only the pending event and leaves data and dialog as they are.
     */
    override fun refresh() {
        uiState.update {
            it.copy(event = null)
        }
    }

    fun resetEvent() {
        uiState.update {
            it.copy(
                dialog = null,
                event = if (it.dialog is PromotionItemUIState.Dialog.Error) {
                    PromotionItemUIState.Event.Empty.throttleEvent()
                } else {
                    null
                }
            )
        }
    }

    fun load() {
        // Sets loading and clears the old error before the coroutine starts, so a retry hides the
        // dialog at once. Data already shown is kept.
        uiState.update { it.copy(loading = true, dialog = null) }

        viewModelScope.launch {
            // EmptyResult only turns loading off and sets no dialog.
            when (val response = execute { repository.awaitDelay(itemId) }) {
                is RequestResult.EmptyResult -> uiState.update { it.copy(loading = false) }
                is RequestResult.ErrorResult -> {
                    uiState.update { it.copy(loading = false, dialog = PromotionItemUIState.Dialog.Error(response.text)) }
                }

                is RequestResult.SuccessResult -> {
                    // A success with null data is shown as a not-found error dialog.
                    val promotionDto = response.data as PromotionDto?
                    if (promotionDto == null) {
                        uiState.update {
                            it.copy(
                                loading = false,
                                dialog = PromotionItemUIState.Dialog.Error("Не найдена акция")
                            )
                        }
                    } else {
                        // If the images object or its normal size is missing, the image falls back
                        // to an empty string.
                        val image = promotionDto.images?.normal ?: ""
                        val brands = promotionDto.brands.orEmpty()
                        val type = promotionDto.type?.run {
                            PromotionItemUIState.Data.Type(
                                icon = icon,
                                title = name,
                            )
                        }
                        val tag = promotionDto.tag?.run {
                            PromotionItemUIState.Data.Tag(
                                title = title,
                                color = parseColor(color)
                            )
                        }

                        // Главное описание (могут быть спецблоки из специальной цены)
                        val htmlModels = promotionDto.text
                            ?.let { html ->
                                ArticleParser.splitArticleHtml(
                                    htmlString = html,
                                    specialPriceText = promotionDto.specialPrice?.takeIf { it.isNotBlank() }
                                )
                            }
                            ?: emptyList()

                        // Кнопка "Позвонить" показывается, если задан телефон
                        val showCallButton = !promotionDto.phone.isNullOrBlank()

                        uiState.update {
                            it.copy(
                                loading = false,
                                data = PromotionItemUIState.Data(
                                    // Картинка
                                    image = image,
                                    // Тайтл
                                    title = promotionDto.title,
                                    // Тег
                                    tag = tag,
                                    // Бренды
                                    brands = brands,
                                    // Тип
                                    type = type,
                                    // Продолжительность
                                    duration = promotionDto.validity,
                                    // Основной html с блоками
                                    htmlContentModels = htmlModels,
                                    // Тайтл кнопки экшена
                                    actionTitle = promotionDto.action?.title,
                                    // Показывать ли кнопку "Позвонить"
                                    showCallButton = showCallButton
                                )
                            )
                        }

                        // Stored only here, so the buttons act on the promotion that is now
                        // displayed. A view event is then logged for this id.
                        promotionItem = promotionDto
                        // Creates the analytics singleton if it is missing, before logging.
                        if (Analytics.instance == null) {
                            Analytics.instance = Analytics()
                        }
                        Analytics.log(
                            Analytics.Event.Promotion(
                                Analytics.Event.Promotion.Action.Item(
                                    type = Analytics.Event.Promotion.Action.Item.Type.VIEW,
                                    id = itemId
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Wraps the link in a HandleLink event that the screen must consume.
     */
    fun openLink(link: String) {
        uiState.update { it.copy(event = PromotionItemUIState.Event.HandleLink(link).throttleEvent()) }
    }

    fun onLinkClick(link: String) = openLink(link)

    /** «Позвонить»: dials the promotion's phone. */
    fun onCallClick() {
        // The blank check matches the showCallButton rule, so a hidden button can't emit a call
        // event.
        val phone = promotionItem?.phone?.takeIf { it.isNotBlank() } ?: return
        uiState.update { it.copy(event = PromotionItemUIState.Event.CallPhone(phone).throttleEvent()) }
    }

    /** The action button: opens the promotion's action link. */
    fun onActionClick() {
        // With no loaded item, or no action or link, no event is set.
        val link = promotionItem?.action?.link ?: return
        openLink(link)
    }

    fun dismissDialog() = resetEvent()

    /**
     * Clearing the event after the screen handled it stops it from being handled twice.
     */
    override fun onEventHandled() = refresh()
}
