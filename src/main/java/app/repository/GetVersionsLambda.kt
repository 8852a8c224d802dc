package app.repository

import app.domain.StoreApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import store.StoreUpdates

/** The stores the update can come from: each store whose app is installed on the device, with the version it offers. */
class GetVersionsLambda(private val repository: DataRepository) {
    operator fun invoke(scope: CoroutineScope): List<Deferred<StoreApp?>> =
        StoreApp.StoreType.entries.map { type ->
            scope.async {
                runCatching { repository.app2.packageManager.getPackageInfo(STORE_PACKAGES.getValue(type), 0) }
                    .getOrNull()?.let { StoreApp(StoreUpdates.availableVersionCode(repository.app2, it.packageName), type) }
            }
        }

    private companion object {
        val STORE_PACKAGES = mapOf(StoreApp.StoreType.GOOGLE to "com.android.vending")
    }
}
