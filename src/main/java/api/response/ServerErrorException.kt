/*
 * Thrown by handleResponse for statuses 500 to 599, carrying the error body's message.
 */
package api.response

class ServerErrorException(message: String) : Exception(message)
