/*
 * Message-less Exception subclass, constructed with no arguments and no cause.
 */
package api.response

class ResponseException : Exception()
