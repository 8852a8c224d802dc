/*
 * Suspending callback contract for reacting to a chosen Offer.
 */
package app.credit

interface ActionHandler {
    suspend fun handle(offer: Offer)
}
