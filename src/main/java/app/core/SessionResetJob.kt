/*
 * Reads the current components once, then collects their session events with
 * SessionResetCollector.
 */
package app.core

internal class SessionResetJob {
    suspend operator fun invoke() {
        ComponentsHolder.components.value
            .sessionEvents
            .collect(SessionResetCollector)
    }
}
