/*
 * Wraps five initializers through g1.c_2.n in the constructor, keeps three of the results in
 * fields, and returns two of those, cast to Ua.F_2, from the getters.
 */
package app.core;

import lazyinit.LazyInitLambda;
import scopeinit.ScopeInitLambda;

public final class SdkScopes implements Repository {
    public final m9.r_2 tertiaryScope;
    public final m9.r_2 secondaryScope;
    public final m9.r_2 defaultDispatcher;

    public SdkScopes() {
        g1.c_2.n(new ScopeLambda(this, 0));
        this.tertiaryScope = g1.c_2.n(new ScopeInitLambda(this, 1));
        this.secondaryScope = g1.c_2.n(new ScopeLambda(this, 1));
        g1.c_2.n(new LazyInitLambda(this, 3));
        this.defaultDispatcher = g1.c_2.n(ClientFactory.INSTANCE);
    }

    public final Ua.F_2 getPrimaryScope() {
        return (Ua.F_2) this.tertiaryScope.getValue();
    }

    public final Ua.F_2 getSecondaryScope() {
        return (Ua.F_2) this.secondaryScope.getValue();
    }
}
