/*
 * Loads the employee main menu and exposes it to the screen as a state flow. Creating the model
 * starts a fetch through the repository. The fetched items decide which optional entries the first
 * menu block gets, and the result is published with the rebuilt blocks, on success or on error. A
 * click looks up the tapped row's payload in the published blocks and stores it as a one-shot
 * event, which refresh clears. Each new load cancels the previous job, so only one fetch runs at a
 * time.
 */
package app.employees.ui

import androidx.lifecycle.viewModelScope
import api.response.DalionItem
import app.common.RequestResult
import app.common.execute
import app.domain.AgentRepository
import app.navhost.BaseViewModel
import app.repository.EmployeeRepositoryImpl
import app.ui3.MenuBlockModel
import ru.zennetix.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmployeeMainViewModel : BaseViewModel() {

    private val repository: AgentRepository = EmployeeRepositoryImpl.requireInstance()
    /**
     * Rebuilt inside each fetch before the result is published. Until then it holds the menu built
     * from no items, so the first block has only the Inventory entry.
     */
    var sections = getInitialMenuSections(emptyList())
    private val _uiState = MutableStateFlow(EmployeeMainUIState())
    private var loadJob: Job? = null
    val uiState = _uiState.asStateFlow()
    /**
     * This is the same mutable flow as uiState, left writable for code in this module.
     */
    internal val stateFlow get() = _uiState

    // Clears the pending one-shot event.
    override fun refresh() {
        _uiState.update { it.copy(event = null) }
    }

    init {
        // Fetching starts as soon as the model is created, which matches the state's default of
        // loading = true.
        loadBlocks(true)
    }

    /**
     * Marks the state as loading, then fetches the menu items in viewModelScope and publishes the
     * outcome. While loading, the argument only sets showRepeatButton, to its negation.
     */
    fun loadBlocks(showRepeatButton: Boolean) {
        _uiState.update {
            it.copy(
                loading = true,
                showRepeatButton = !showRepeatButton
            )
        }
        // Cancelling the earlier job keeps a slower, older fetch from overwriting the state set by
        // a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            when (val result = execute {
                val items = repository.fetchBlocks()
                // sections is reassigned only when fetchBlocks returns, so a fetch that fails
                // leaves the previous list in place.
                sections = getInitialMenuSections(items)
                items
            }) {
                is RequestResult.SuccessResult -> _uiState.update {
                    // Success hides the repeat button and publishes the freshly built sections.
                    // Both outcomes set repairPosition to 3 to 0.
                    it.copy(
                        loading = false,
                        showRepeatButton = false,
                        blocks = sections,
                        repairPosition = 3 to 0
                    )
                }

                is RequestResult.ErrorResult -> _uiState.update {
                    // On error the current sections are still shown, with the repeat button on.
                    // After a failure on the very first load, these are the blocks built from an
                    // empty item list.
                    it.copy(
                        loading = false,
                        showRepeatButton = true,
                        blocks = sections,
                        repairPosition = 3 to 0
                    )
                }

                is RequestResult.EmptyResult -> {}
            }
        }
    }

    // Optional entries of the first block depend on the ids of the fetched items; id "0" hides them.
    private fun getInitialMenuSections(daliondata: List<DalionItem>): List<MenuBlockModel> {
        // Builds four blocks in a fixed order. Only the first block varies with the items; the
        // other three are constant.
        return listOf(
            MenuBlockModel(
                "Далион",
                buildList {
                    // An item with id "0" suppresses both optional groups whatever the other ids
                    // are. For example, ids "0" and "1.1" give a first block that holds only
                    // Inventory.
                    if (daliondata.any { it.id == "0" }) {
                    } else {
                        if (daliondata.any { it.id == "1.1" }) {
                            add(
                                MenuBlockModel.Item(
                                    icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.rockets),
                                    title = "Заказ-наряды в работе",
                                    payload = Route.WorkOrders
                                )
                            )
                        }
                        // Unlike the other checks, this one matches by substring, so ids such as
                        // "1.2" and "11.25" both add the row.
                        if (daliondata.any { it.id.contains("1.2") }) {
                            add(
                                MenuBlockModel.Item(
                                    icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.ic_furgon),
                                    title = "Внутренние проезды",
                                    payload = Route.InternalPasses
                                )
                            )
                        }
                    }
                    // Inventory is added unconditionally, so the first block is never empty, and
                    // it always sits after any optional work-order and internal-pass rows.
                    add(
                        MenuBlockModel.Item(
                            icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.ic_inventory_file),
                            title = "Инвентаризация",
                            payload = Route.Inventory
                        )
                    )
                    if (daliondata.any { it.id == "0" }) {
                    } else {
                        if (daliondata.any { it.id == "3.1" }) {
                            add(
                                MenuBlockModel.Item(
                                    icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.ic_dalion_calculator),
                                    title = "Калькулятор сделки",
                                    subtitle = "С отрицательным ЖОКом",
                                    payload = Route.DealCalculator
                                )
                            )
                        }
                        // Example: ids "1.1" and "4" produce the work-orders, inventory and
                        // parking rows, in that order.
                        if (daliondata.any { it.id == "4" }) {
                            add(
                                MenuBlockModel.Item(
                                    icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.ic_parking),
                                    title = "Управление парковкой",
                                    payload = Route.ParkingManagement
                                )
                            )
                        }
                    }
                }
            ),
            MenuBlockModel(
                "Локальный сайт",
                listOf(
                    MenuBlockModel.Item(
                        icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.archive),
                        title = "Электронные документы",
                        subtitle = "Просмотр и визирование",
                        payload = Route.ElectronicDocuments
                    ),
                    MenuBlockModel.Item(
                        icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.ic_news),
                        title = "Новости локального сайта",
                        payload = Route.LocalNews
                    )
                )
            ),
            MenuBlockModel(
                "Другое",
                listOf(
                    MenuBlockModel.Item(
                        icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.people_multiple),
                        title = "Все сотрудники холдинга",
                        payload = Route.AllEmployees
                    ),
                    MenuBlockModel.Item(
                        icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.ic_bonus),
                        title = "Перевод бонусов",
                        subtitle = "Максимум 1 000 в день",
                        payload = Route.BonusTransfer
                    )
                )
            ),
            MenuBlockModel(
                "Обращения",
                listOf(
                    MenuBlockModel.Item(
                        icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.ic_tg),
                        title = "В службу эксплуатации",
                        subtitle = "Ремонт, авария, закупка",
                        payload = EmployeeMainUIState.UiEvent.OpenTelegram()
                    ),
                    MenuBlockModel.Item(
                        icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.ic_appeal),
                        title = "В отдел персонала",
                        subtitle = "Анонимное обращение",
                        false,
                        payload = Route.HrDepartment
                    ),
                    MenuBlockModel.Item(
                        icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.ic_appeal),
                        title = "Руководству компании",
                        subtitle = "Анонимное обращение",
                        false,
                        payload = Route.Management
                    ),
                    MenuBlockModel.Item(
                        icon = MenuBlockModel.Item.Icon(resourceId = R.drawable.ic_appeal),
                        title = "В службу безопасности",
                        subtitle = "Анонимное обращение",
                        payload = Route.SecurityService
                    )
                )
            )
        )
    }

    /** A menu row's payload: a screen to open, or an event such as opening the Telegram chat. */
    fun onItemClick(blockIndex: Int, itemIndex: Int) {
        // getOrNull and the elvis return turn an out-of-range index or a missing payload into a
        // no-op instead of an exception.
        val payload = _uiState.value.blocks.getOrNull(blockIndex)?.items?.getOrNull(itemIndex)?.payload ?: return
        // A Route is wrapped for navigation, a UiEvent such as OpenTelegram is forwarded
        // unchanged, and any other payload type is ignored.
        val event = when (payload) {
            is Route -> EmployeeMainUIState.UiEvent.NavigateToRoute(payload)
            is EmployeeMainUIState.UiEvent -> payload
            else -> return
        }
        // The event stays in the state until refresh sets it back to null.
        _uiState.update { it.copy(event = throttleEvent(event)) }
    }

    /**
     * Repeat and refresh both call loadBlocks with true, so they behave the same.
     */
    fun onRepeatRequest() = loadBlocks(true)

    fun onRefreshRequest() = loadBlocks(true)
}
