/*
 * Acts as a one-argument function whose behaviour depends on kind: kind 0 reacts to an app-token
 * status, and any other kind removes an entry from a TrackedSet. The owner and argument fields
 * mean different things for each kind, so callers must pair them with the matching kind.
 */
package app.core;

import kotlinx.coroutines.BuildersKt;
import app.effect.EffectScope;
import app.functions.Function1;
import app.lang.Unit;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.state.TrackedEntryHandle;
import app.state.TrackedSet;
import sid.sdk.app_token.utils.events.AppTokenEventsInside;
import sid.sdk.global.models.OIDCParams;

public final class AppTokenStatusHandler extends Lambda1Base implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public AppTokenStatusHandler(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                AppTokenEventsInside appTokenEventsInside = (AppTokenEventsInside) obj;
                Intrinsics.g(appTokenEventsInside, "tokenStatus");
                boolean z = appTokenEventsInside instanceof AppTokenEventsInside.HasExpire;
                Object obj2 = this.argument;
                Object obj3 = this.owner;
                // Refresh the app token when it has expired or is missing
                if (z || (appTokenEventsInside instanceof AppTokenEventsInside.IsEmpty)) {
                    ScreenDependencies screenDependencies = ((AppTokenController) obj3).dependencies;
                    OIDCParams oIDCParams = (OIDCParams) obj2;
                    // The refresh is launched on the secondary scope and is not awaited, so invoke
                    // returns Unit at once. Any other status falls through and does no work.
                    BuildersKt.launch(((SdkScopes) screenDependencies.config).getSecondaryScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetAppTokenInformationCoroutine(screenDependencies, oIDCParams, null));
                }
                return Unit.a;
            default:
                EffectScope scope = (EffectScope) obj;
                final TrackedSet trackedSet = (TrackedSet) this.owner;
                // The entry is removed before the handle is built, so the returned
                // TrackedEntryHandle refers to an entry that is no longer in the set.
                trackedSet.entries.remove(this.argument);
                return new TrackedEntryHandle(trackedSet, this.argument);
        }
    }
}
