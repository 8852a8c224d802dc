package app.product.ui

/** The view model and the cards name the screen's state so. */
typealias NomenclatureUiState = NomenclatureInfoUIState
