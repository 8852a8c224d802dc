/*
 * Holds the user's consent choices; only advertising defaults to accepted.
 */
package app.agreements

data class UserAgreementsModel(
    val agreement: Boolean = false,
    val privacy: Boolean = false,
    val loyalty: Boolean = false,
    val operatePrivacy: Boolean = false,
    val ads: Boolean = true
)
