/*
 * Open base class that gives subclasses a nullable error string field.
 */
package api.response

open class BaseResponse{
  val error: String? = null
}
