/*
 * Declares suspending storage operations for settings, cache clearing and stored tokens.
 */
package app.domain

import java.util.ArrayList

interface SplashRepository {
    suspend fun saveSettings(app: String?, daySeason: String, rainBrand: List<String>?)
    suspend fun clearCache(): FeedbackCategoryData?
    suspend fun getStoredToken(account: String): String
}
