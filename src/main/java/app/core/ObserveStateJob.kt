/*
 * Collects every event from the controller's event flow into a StateCollector, suspending while
 * collection lasts.
 */
package app.core

internal class ObserveStateJob(
    private val controller: SdkController,
) {
    suspend operator fun invoke() {
        controller.eventChannel.eventFlow.collect(StateCollector(controller))
    }
}
