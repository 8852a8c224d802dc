package ui.inventory.list

/** An inventory task's id, as the list hands it to the inventory screen. */
typealias InventoryId = String

/** A scanned or entered nomenclature code, as the list hands it to the nomenclature screen. */
typealias NomenclatureId = String
