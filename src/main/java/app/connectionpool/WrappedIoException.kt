/*
 * A RuntimeException carrying an IOException; the first one stays fixed, while the last can be
 * replaced.
 */
package app.connectionpool

import java.io.IOException

class WrappedIoException (invoke: IOException) : RuntimeException(invoke){
    internal val firstException: IOException = invoke
    var lastException: IOException = invoke
}
