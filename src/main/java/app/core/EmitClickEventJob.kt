/*
 * Emits one ClickELK event carrying the element id into the dispatcher's event channel.
 */
package app.core

import sid.sdk.elk.utils.events.ELKEvents

internal class EmitClickEventJob(
    private val dispatcher: EventDispatcher,
    private val elementId: String,
) {
    suspend operator fun invoke() {
        dispatcher
            .eventChannel
            .emit(
                ELKEvents.ClickELK(elementId)
            )
    }
}
