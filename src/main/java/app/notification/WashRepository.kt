package app.notification

import app.common.AppHolder
import app.domain.MinAppVersion

/** The version check of the forced-update screen (R8 gave the object this name; its other callers' members are theirs). */
object WashRepository {
    /** True when the installed version is below the minimum the backend names: "2.3" < "2.4" < "2.10". */
    fun needsUpdate(minVersion: MinAppVersion): Boolean {
        val app = AppHolder.instance!!.app
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()
        val have = installed.split('.').map { it.toIntOrNull() ?: 0 }
        val need = minVersion.value.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(have.size, need.size)) {
            val diff = have.getOrElse(i) { 0 } - need.getOrElse(i) { 0 }
            if (diff != 0) return diff < 0
        }
        return false
    }
}
