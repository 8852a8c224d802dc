package app.catalog2

import app.ui3.DragScrollConnection

/**
 * When any stock is selected the header offset is left unchanged.
 */
suspend fun catalogScrollEffect(catalogState: CarCatalogUIState, listState: DragScrollConnection) {
    if(catalogState.copy.selectedStock.isEmpty()){  // Reset the offset when nothing is selected
        listState.state.setOffset(0f)
    }
}
