package app.common

import java.io.IOException

/**
 * Thrown by the network layer for a response without content (HTTP 204).
 */
class NoContentException(message: String) : IOException(message)
