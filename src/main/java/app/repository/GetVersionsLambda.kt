package app.repository

import app.domain.StoreApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** The stores the update can come from: each store whose app is installed on the device. */
class GetVersionsLambda(private val repository: DataRepository) {
    operator fun invoke(scope: CoroutineScope): List<Deferred<StoreApp?>> =
        StoreApp.StoreType.entries.map { type ->
            scope.async {
                runCatching { repository.app2.packageManager.getPackageInfo(STORE_PACKAGES.getValue(type), 0) }
                    .getOrNull()?.let { StoreApp(type.ordinal, type) }
            }
        }

    private companion object {
        val STORE_PACKAGES = mapOf(StoreApp.StoreType.GOOGLE to "com.android.vending")
    }
}
