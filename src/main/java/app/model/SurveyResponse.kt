package app.model

/** The old API's answer to a survey post. */
data class SurveyResponse(val responce: String? = null, val error: String? = null)
