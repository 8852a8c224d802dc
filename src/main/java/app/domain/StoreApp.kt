package app.domain

/**
 * An app store the app can be updated from, with the version code [id] it offers (the forced-update screen and dialog
 * pick the link by its type, from the highest; CheckAppUpdates' collector compares it with the installed one).
 */
data class StoreApp(val id: Int, val storeType: StoreType) {
    enum class StoreType { GOOGLE }
}
