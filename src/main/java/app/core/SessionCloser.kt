/*
 * Collects config repository updates forever with a StateCollector, so close never returns
 * normally.
 */
package app.core

internal class SessionCloser(
    private val repository: TokenObserver
) {
    suspend fun close(): Nothing {
        repository.configRepository.updates.collect(StateCollector(repository))
    }
}
