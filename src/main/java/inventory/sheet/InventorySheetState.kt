package inventory.sheet

/** The sheet's files name its state so. */
typealias InventorySheetState = InventorySheetUIState
