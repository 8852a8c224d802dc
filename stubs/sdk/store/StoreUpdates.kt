// Stand-in for an app store's update service (what the store answers about this app: the version code it offers).
// No registry this build reaches serves one, and it needs the store's app and servers. It offers the installed
// version (no update) unless a test's own call (offerForTests) names another.
package store

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object StoreUpdates {
    @Volatile private var offered: Int? = null

    /** The version code that the store [storePackage] offers for [context]'s app. */
    fun availableVersionCode(context: Context, storePackage: String): Int =
        offered ?: PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    /** A test's own call: the store offers [versionCode] (null: the installed version again). */
    fun offerForTests(versionCode: Int?) {
        offered = versionCode
    }
}
