package app.model

/** A named value of the catalogue's filters and car specifications. */
data class TitleValue(val title: String, val value: String?)
