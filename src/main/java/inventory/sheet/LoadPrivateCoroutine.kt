/*
 * Loads one page of inventory items and folds the outcome into the sheet's UI state. loadPrivate
 * calls the repository through executeWithRetry and passes success or error to the view model's
 * callbacks. onSuccess then rebuilds the tabs, progress and selection.
 */
package inventory.sheet

import app.common.RequestResult
import app.domain.CoverModel
import app.paging.LoadMode
import app.paging.PageState
import app.inventory3.InventorySheetItem
import kotlinx.coroutines.flow.update
import ui.inventory.list.ItemModel

internal suspend fun loadPrivate(
    instance: InventorySheetViewModel,
    mode: LoadMode,
    state: PageState<InventorySheetItem>,
    content: CoverModel.CoverItem.TaskItemCounter?
) {
    val result = instance.executeWithRetry(3) {
        val fileName = instance.fileName

        if (fileName == null) {
            // getOrNull gives null past the end of users, so the catalog request is then sent with
            // a null userId.
            val user = instance.users.getOrNull(instance.pendingIndex)
            instance.inventoryRepository.fetchCatalogPage(
                instance.inventoryId,
                state.offset,
                content,
                userId = user?.id
            )
        } else {
            // With a file name the page size is fixed at 20 and the list is attached to the
            // current inventory. If inventory is null the lambda yields null.
            val list = instance.inventoryRepository.fetchCarPage(
                instance.inventoryId,
                fileName,
                state.offset,
                20
            )

            instance.inventory?.withItems(list)
        }
    }

    when (result) {
        is RequestResult.SuccessResult -> instance.onLoaded(mode, result.data, state, content)

        is RequestResult.ErrorResult -> instance.onLoadError(result.text, mode, state)
        is RequestResult.EmptyResult -> return
    }
}

/**
 * Applies a loaded page: the tabs are the counters with a positive count, in processingStates
 * order, labelled by their ordinal; the selected tab is found again among them (-1 when it is
 * gone); the progress comes from the task's limits.
 */
internal fun PageState<InventorySheetItem>.onSuccess(
    viewModel: InventorySheetViewModel,
    model: CoverModel?,
    selected: CoverModel.CoverItem.TaskItemCounter?,
) {
    // For example, processingStates [A, B, C] with stats {A: 3, B: 0} gives counts [(A, 3)]: zero
    // and missing counters are dropped, and a null model gives no tabs.
    val counts = viewModel.processingStates.mapNotNull { counter ->
        model?.stats?.get(counter)?.takeIf { it > 0 }?.let { counter to it }
    }
    val steps = counts.map { it.first }
    viewModel.processingStateSteps = steps
    if (model != null) viewModel.inventory = model
    // With a null selected, selectedIndex keeps its old value even though steps may have changed.
    if (selected != null) viewModel.selectedIndex = steps.indexOf(selected)
    viewModel._uiState.update { state ->
        state.copy(
            loadingState = this,
            progressModel = model?.let { ItemModel.ProgressModel(it.limits.done, it.limits.total) },
            filters = app.common.ListToString(counts.map { (counter, count) ->
                InventorySheetUIState.FilterItem(
                    when (counter.ordinal) { 1 -> "не проверено"; 2 -> "проверено"; 3 -> "лишнее"; 4 -> "есть комментарии"; else -> "" },
                    count.toString()
                )
            }),
            selected = viewModel.selectedIndex,
            dropDownSelected = viewModel.pendingIndex,
            showDownloadButton = model?.complete == true,
        )
    }
}
