/*
 * Publishes a link model by replacing the state flow's current value, then logs the emit.
 */
package app.core

import logging.logMessage

internal class SetWebLinkJob(
    private val eventChannel: EventChannel,
    private val webLink: LinkModel
) {
    suspend operator fun invoke() {
        eventChannel.stateFlow.value = webLink
        logMessage(12, "ATRamStorage", "setWebLink emit")
    }
}
