package app.inventory4

/** Where the main API put an inventory's CSV export. */
data class CsvModel(val url: String?)
