/*
 * A factory that wraps the Context held by its InstanceFactory in a new ContextHolder on every get
 * call. get throws through the not-null check if the stored instance is null.
 */
package spay.sdk.internal;

import android.content.Context;

import A9.Intrinsics;
import B0.ViewBindings;
import G8.Factory;
import G8.InstanceFactory;

public final class ContextProvider implements Factory {
    public final InstanceFactory contextSource;

    public ContextProvider(ViewBindings viewBindings, InstanceFactory contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextSource.instance;
        Intrinsics.checkNotNullParameter(context, "context");
        return new ContextHolder(context);
    }
}
