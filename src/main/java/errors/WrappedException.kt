/*
 * Exception subclass carrying a nullable message and a nullable underlying cause.
 */
package errors

class WrappedException(message: String?, cause: Throwable?) : Exception(message, cause)
