/*
 * Groups AddressItemResponse entries into a single suggestions list per response.
 */
package api.response

data class AddressResponse(
  val suggestions: List<AddressItemResponse>
)
