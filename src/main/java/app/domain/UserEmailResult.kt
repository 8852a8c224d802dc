package app.domain

/** The old API's answer to an e-mail change. */
data class UserEmailResult(val response: String)
