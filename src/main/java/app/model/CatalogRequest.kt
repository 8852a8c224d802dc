/*
 * Request data keyed by uid, optionally carrying a Deposit with nested Insurance flags.
 */
package app.model

data class CatalogRequest (
    val uid: String,
    val deposit: Deposit?
) {
    data class Deposit (
        val price: String,
        val percent: String,
        val date: String,
        val insurance: Insurance
    )

    /**
     * Each flag may be null, distinct from false.
     */
    data class Insurance (
        val osago: Boolean?,
        val kasko: Boolean?
    )
}
