/*
 * Pairs the chosen ProfileSurvey gift with the user's level.
 */
package app.domain

data class SurveyResult(val gift: ProfileSurvey.Choice, val userLevel: Int)
