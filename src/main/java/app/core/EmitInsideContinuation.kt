package app.core

import sid.sdk.app_token.utils.events.AppTokenEventsInside

/**
 * Emits [event] into the shared events flow of [bus].
 *
 * @param bus channel wrapper that exposes the shared flow.
 * @param event event to emit.
 */
internal tailrec suspend fun emitInside(bus: EventChannel, event: AppTokenEventsInside) {
    // Returns once the flow accepts the event and may suspend, depending on its buffer.
    bus.webLinkFlow.emit(event)
}
