/*
 * Submits a ProfileSurvey or a boolean flag under a key, with untyped results.
 */
package app.domain

interface ProfileService {
    suspend fun submitField(key: String, survey: ProfileSurvey): Any?
    suspend fun setFlag(key: String, flag: Boolean): Any?
}
