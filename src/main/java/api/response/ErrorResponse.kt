/*
 * Holds one AppBaseResponse.Error, the shape handleResponse parses error bodies into.
 */
package api.response

data class ErrorResponse(val error: AppBaseResponse.Error)
