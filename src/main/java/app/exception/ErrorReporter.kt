/*
 * Defines a Logger whose log override drops every message at any level.
 */
package app.exception

import app.logging.Logger

class ErrorReporter(level: LogLevel) : Logger(level) {

    override fun log(level: LogLevel, msg: String) {
        // ignore
    }

}
