package app.domain

/** An app store the app can be updated from (the forced-update screen and dialog pick the link by its type). */
data class StoreApp(val id: Int, val storeType: StoreType) {
    enum class StoreType { GOOGLE }
}
