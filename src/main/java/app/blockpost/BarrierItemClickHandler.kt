/*
 * Handles a barrier card tap by group and item index. It skips taps while loading or without
 * loaded data, logs a click event, then either reloads from the item's route or opens a dialog for
 * the item.
 */
package app.blockpost

import androidx.lifecycle.viewModelScope
import app.analytics.Logger2
import app.blockpost.BlockPostCardModel
import app.domain.LoadResult
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

class BarrierItemClickHandler(private val viewModel: BlockPostListViewModel) :
    (Int, Int) -> Unit {
    override fun invoke(groupIndex: Int, itemIndex: Int) {
        val currentState = viewModel.state.value
        // The reload branch below sets loading, so repeated taps cannot start overlapping loads.
        if (currentState.loading) return

        val loadedData = viewModel.loadState as? LoadResult.DataResult ?: return
        val group = loadedData.blockPosts?.get(groupIndex) ?: return
        val item = group.items[itemIndex] as BlockPostCardModel.BarrierItem

        run {
            // The analytics singleton is created lazily before the first event
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            val itemIdStr = item.id.toString()
            // For item id 42 the event name is BARRIER-42-CLICK.
            val eventId = "BARRIER-$itemIdStr-CLICK"
            Logger2.log("Analitycs: log - $eventId")
            YandexMetrica.reportEvent(eventId)
        }

        // Groups flagged showNoDrivewaysLabel reload the list from the item's route instead of
        // opening a dialog.
        if (group.showNoDrivewaysLabel) {
            val url = item.route
            // Loading is set before the launch so that the guard above rejects taps until loading
            // is cleared.
            viewModel.mutableState.update { oldState ->
                oldState.copy(loading = true)
            }
            viewModel.viewModelScope.launch {
                viewModel.load(url = url)
            }
        } else {
            viewModel.mutableState.update { oldState ->
                oldState.copy(
                    event = viewModel.prepareEvent(
                        BlockPostListState.Event.OpenDialogEvent(
                            id = item.id,
                            title = item.route
                        )
                    )
                )
            }
        }
    }
}
