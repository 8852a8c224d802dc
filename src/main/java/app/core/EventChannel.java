/*
 * Holds one event flow built by Xa.W_2.a and two objects built by Xa.e0_2.a with a null argument,
 * for login and web link. Each is exposed twice through fields that point to the same object.
 * Apart from logging, setWebLink and logEvent do no work inline: they pass a job object
 * (SetWebLinkJob or EmitInsideContinuation) and the repository's secondary scope to Ua.f_2.e.
 */
package app.core;

import sid.sdk.app_token.utils.events.AppTokenEventsInside;

public final class EventChannel implements EventChannelHolder {
    public final Repository repository;
    public final Xa.U_2 eventFlow;
    public final Xa.U_2 eventState;
    public final Xa.d0_2 loginFlow;
    public final Xa.d0_2 loginState;
    public final Xa.d0_2 webLinkFlow;
    public final Xa.d0_2 webLinkState;

    public EventChannel(Repository repository) {
        this.repository = repository;
        this.eventFlow = Xa.W_2.a(7, null);
        this.eventState = this.eventFlow;
        this.loginFlow = Xa.e0_2.a(null);
        this.loginState = this.loginFlow;
        this.webLinkFlow = Xa.e0_2.a(null);
        this.webLinkState = this.webLinkFlow;
    }

    public final void setWebLink(LinkModel deeplink) {
        D0.c_2.s(12, "ATRamStorage", "setWebLink - " + deeplink.webLink);
        // The repository must be an SdkScopes instance, or the cast throws; a null deeplink
        // already fails on the log line above.
        Ua.f_2.e(((SdkScopes) this.repository).getSecondaryScope(), null, new SetWebLinkJob(this, deeplink, null), 3);
    }

    public final void logEvent(AppTokenEventsInside event) {
        A9.o_2.g(event, "event");
        Ua.f_2.e(((SdkScopes) this.repository).getSecondaryScope(), null, new EmitInsideContinuation(this, event, null), 3);
    }
}
