/*
 * A Lazy.Provider whose create ignores its flag and builds a holder of an empty list marked false.
 */
package app.lazy;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

public final class SingleValueProvider extends Lazy.Provider<Object> {
    public SingleValueProvider(Lazy lazy, Function0 function0) {
        super(lazy, function0);
    }

    /**
     * The boolean argument is unused, and each call returns a new holder.
     */
    @Override
    public final Lazy.Holder<Object> create(boolean z) {
        return new Lazy.Holder<>(EmptyList.INSTANCE, false);
    }
}
