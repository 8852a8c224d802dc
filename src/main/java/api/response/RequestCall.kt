/*
 * Describes a call by its type string, id string and integer order.
 */
package api.response

data class RequestCall(
  val type: String,
  val id: String,
  val order: Int
)
