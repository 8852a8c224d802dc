/*
 * Holds one suggestion as a value string plus an unrestricted_value string.
 */
package api.response

data class AddressItemResponse(
  val value: String,
  val unrestricted_value: String
)
