/*
 * Turns a tap at a block and item position into analytics and navigation. The tapped item's
 * payload is looked up in the current list state. Only NavigateTo payloads are logged, reported
 * and written into the state's event field.
 */
package app.insurance

import app.insurance.InsuranceTypeListUIState.UiEvent
import app.logging.Logger2
import com.yandex.metrica.YandexMetrica
import ru.zennetix.base.Analytics

internal class ItemClickHandler(
    private val viewModel: InsuranceTypeListViewModel,
) : Function2<Int, Int, Unit> {
    override fun invoke(block: Int, itemIndex: Int) {
        // Both indices come straight from TypeList. An index outside the current lists throws.
        val clickedItem =
            viewModel.typesFlow.value
                .items[block]
                .items[itemIndex]
                .payload
        // Only items that lead to an insurance are reported and turned into a navigation event.
        if (clickedItem is UiEvent.NavigateTo) {
            var analyticsInstance = Analytics.instance
            if (analyticsInstance == null) {
                analyticsInstance = Analytics()
                Analytics.instance = analyticsInstance
            }
            val s = "STRAH-" + clickedItem.insurance.name + "-CLICK"
            Logger2.instance
                .log("Analitycs: log - $s")
            YandexMetrica.reportEvent(s)
            val stateFlow = viewModel.typesState
            var currentState: InsuranceTypeListUIState
            // If another writer changes the state between the read and compareAndSet, the set
            // fails and the copy is rebuilt, so that update is not lost.
            do {
                currentState = stateFlow.value
            } while (!stateFlow.compareAndSet(currentState, currentState.copy(event = viewModel.createNavigateEvent(clickedItem))))
        }
    }
}
