/*
 * Returns the list-of-cards body of an order screen response, or null when the response is null.
 */
package spay.sdk.internal

import spay.sdk.domain.model.response.OrderScreenDataResponse

internal class ListOfCardsFunction {
    suspend fun invoke(response: OrderScreenDataResponse?) = response?.listOfCardsResponseBody
}
