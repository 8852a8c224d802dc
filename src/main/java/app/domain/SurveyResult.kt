package app.domain

/**
 * Pairs a profile survey gift with the user's level.
 */
data class SurveyResult(val gift: ProfileSurvey.Gift, val userLevel: Int)
