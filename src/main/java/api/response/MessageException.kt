/*
 * Exception subclass whose only constructor input is a required message string.
 */
package api.response

class MessageException(message: String) : Exception(message)
