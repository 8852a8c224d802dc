package app.document

/** A vehicle document shown in the card's document dialog (`VehicleItemUiState.Dialog.Document`); no caller reads its members. */
class DocumentModel
