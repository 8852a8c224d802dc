/*
 * Holds the employee main screen's state: a loading flag, the menu blocks, the repeat-button flag,
 * a position pair and at most one pending one-shot event.
 */
package app.employees.ui

import app.ui3.MenuBlockModel

data class EmployeeMainUIState(
    val loading: Boolean = true,
    val blocks: List<MenuBlockModel> = listOf(),
    val event: UiEvent? = null,
    val showRepeatButton: Boolean = false,
    val repairPosition: Pair<Int, Int>? = null
) {
    sealed interface UiEvent {
        object Idle : UiEvent
        data class OpenTelegram(val link: String = "https://t.me/example_support") : UiEvent

        data class NavigateToRoute(val route: Route) : UiEvent
    }
}
