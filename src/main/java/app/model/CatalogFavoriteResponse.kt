package app.model

/** The main API's answer to adding or removing a catalogue favourite: status "add" or "delete". */
data class CatalogFavoriteResponse(val status: String? = null)
