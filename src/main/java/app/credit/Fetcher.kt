/*
 * Suspending lookup that turns an id into its CreditData.
 */
package app.credit

interface Fetcher {
    suspend fun fetch(id: String): CreditData
}
