package app.core

/**
 * Terminates the session and releases local runtime resources.
 *
 * Closes the session first, then stops the configuration client, then cancels the timer and
 * clears its code if a timer is set.
 *
 * @param wire carrier that groups repository, configuration client and timer holder.
 * @param reason value sent with the terminate request.
 */
internal tailrec suspend fun shutdown(wire: Dependencies, reason: String) {
    // If this request throws, config stays running and the timer is left untouched.
    wire.repository.api.terminateSessionById(SessionRequest(reason))
    wire.config.stop()

    val timer = wire.client.timer
    if (timer != null) {
        timer.cancel()
        // Code is cleared only with a timer present; otherwise timerCode stays as is.
        wire.client.timerCode = ""
    }
}
