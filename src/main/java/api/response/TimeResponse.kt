/*
 * Holds a time string and exposes the private is_free flag as isFree.
 */
package api.response

data class TimeResponse(
  val time: String,
  private val is_free: Boolean
) {
  val isFree get() = is_free
}
