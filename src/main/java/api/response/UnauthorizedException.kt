/*
 * Thrown by handleResponse on status 401, and its message defaults to null.
 */
package api.response

class UnauthorizedException(message: String? = null) : Exception(message)
