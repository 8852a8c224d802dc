/*
 * Reads SDK extension versions at first use on R and later, and compares preview codename strings.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi
import java.util.Locale

/** [SdkExtensions] versions detection. */
object SdkVersions {
  const val BASE_VERSION = 0

  // Queries the extension versions once when the object is first used; the results are not kept.
  init {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= Build.VERSION_CODES.R) {
      ExtensionVersionReader.getExtensionVersion(Build.VERSION_CODES.R)
    }
    if (sdkInt >= Build.VERSION_CODES.R) {
      ExtensionVersionReader.getExtensionVersion(Build.VERSION_CODES.S)
    }
    if (sdkInt >= Build.VERSION_CODES.R) {
      ExtensionVersionReader.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
    }
    if (sdkInt >= Build.VERSION_CODES.R) {
      ExtensionVersionReader.getExtensionVersion(SdkExtensions.AD_SERVICES)
    }
  }

  /**
   * Keeping the SdkExtensions call in an R-only nested object keeps it off older releases, where
   * init skips every read.
   */
  @RequiresApi(Build.VERSION_CODES.R)
  private object ExtensionVersionReader {
    /** [SdkExtensions.getExtensionVersion] */
    fun getExtensionVersion(extensionVersion: Int): Int {
      return SdkExtensions.getExtensionVersion(extensionVersion)
    }
  }

  /**
   * False when current is "REL"; otherwise a case-insensitive lexicographic compare, e.g. base "t"
   * with current "U" gives true, with current "S" false.
   */
  fun isPreviewAtLeast(base: String, current: String): Boolean {
    return "REL" != current && current.uppercase(Locale.ROOT) >= base.uppercase(Locale.ROOT)
  }
}
