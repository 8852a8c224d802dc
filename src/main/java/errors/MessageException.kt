/*
 * Exception subclass that carries only a nullable message, with no cause.
 */
package errors

class MessageException(message: String?) : Exception(message)
