package inventory.sheet

import app.common.RequestResult
import app.domain.CoverModel
import app.paging.LoadMode
import app.paging.PageState
import app.inventory3.InventorySheetItem

internal suspend fun loadPrivate(
    instance: InventorySheetViewModel,
    mode: LoadMode,
    state: PageState<InventorySheetItem>,
    content: CoverModel.CoverItem.TaskItemCounter
) {
    val result = instance.executeWithRetry(3) {
        val fileName = instance.fileName

        if (fileName == null) {
            // getOrNull keeps an out-of-range pendingIndex from throwing; the catalog page is then
            // requested with a null userId.
            val user = instance.users.getOrNull(instance.pendingIndex)
            instance.inventoryRepository.fetchCatalogPage(
                instance.inventoryId,
                state.offset,
                content,
                userId = user?.id
            )
        } else {
            val list = instance.inventoryRepository.fetchCarPage(
                instance.inventoryId,
                fileName,
                state.offset,
                20
            )

            // If inventory is null the block yields null, which the success branch below turns
            // into an empty item list.
            instance.inventory?.withItems(list)
        }
    }

    when (result) {
        is RequestResult.SuccessResult -> instance.onItemsLoaded(
            mode,
            result.data?.items.orEmpty(),
            state,
            doOnInterrupt = { it.onSuccess(result, content) }
        )

        is RequestResult.ErrorResult -> instance.onLoadError(result, mode, state)
        is RequestResult.EmptyResult -> return
    }
}
