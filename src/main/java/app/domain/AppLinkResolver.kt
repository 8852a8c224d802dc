/*
 * Chooses a store link for the app. An empty list yields the market-scheme link. Otherwise the
 * link matches the store type of the entry with the highest id.
 */
package app.domain

private const val PACKAGE = "com.example.dealerapp"
private const val MARKET_LINK = "market://details?id=$PACKAGE"
private const val GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/details?id=$PACKAGE"

fun List<StoreApp>.pickStoreLink(): String {
    // An empty list returns the market link before any sorting is done.
    val newestApp = maxByOrNull { it.id } ?: return MARKET_LINK

    val sortedApps = sortedWith(compareByDescending<StoreApp> { type ->
        when(type.storeType) {
            StoreApp.StoreType.GOOGLE -> 0
        }
    })

    return when(sortedApps.first { it.id == newestApp.id }.storeType) {
        StoreApp.StoreType.GOOGLE -> GOOGLE_PLAY_LINK
    }
}
