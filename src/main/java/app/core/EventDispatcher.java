/*
 * Fire-and-forget tracker: each track call launches a job on the owner's secondary scope and
 * returns at once, handing the job this dispatcher and the argument. sharedFlow is constructed
 * over the same eventChannel instance that the dispatcher exposes.
 */
package app.core;

import kotlinx.coroutines.BuildersKt;
import app.flow.ChannelFactory;
import app.flow.EventChannel;
import app.flow.EventFlow;
import kotlin.jvm.internal.Intrinsics;
import sid.sdk.elk.utils.events.ELKEvents;

public final class EventDispatcher implements ClickTracker {
    public final EventChannel eventChannel = ChannelFactory.create(7, null);
    public final Repository owner;
    public final EventFlow sharedFlow;

    public EventDispatcher(Repository repository) {
        this.owner = repository;
        this.sharedFlow = new EventFlow<>(this.eventChannel);
    }

    public final void trackElement(String elementName) {
        Intrinsics.checkNotNullParameter(elementName, "elementName");
        Repository repository = this.owner;
        // The owner must also be an SdkScopes, or the cast throws ClassCastException.
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the job
        // for immediate execution.
        BuildersKt.launch(((SdkScopes) repository).getSecondaryScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmitClickEventJob(this, elementName, null));
    }

    public final void trackEvent(ELKEvents event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Repository repository = this.owner;
        BuildersKt.launch(((SdkScopes) repository).getSecondaryScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrackEventJob(this, event, null));
    }
}
