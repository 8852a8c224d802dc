/*
 * Resolves a string resource pattern with format arguments against the Context given at
 * construction, by wrapping both in a TextSpec.PatternText for TextResolverKt.resolve.
 */
package spay.sdk.internal;

import android.content.Context;

import java.util.Arrays;

public final class LocalizedStringFormatter {
    public final Context context;

    public LocalizedStringFormatter(Context context) {
        A9.o_2.g(context, "context");
        this.context = context;
    }

    public final String getString(int resId, Object... args) {
        // The arguments are copied first, so the caller's array is not the one passed on. A null
        // args array fails here on args.length.
        Object[] argsCopy = Arrays.copyOf(args, args.length);
        A9.o_2.g(argsCopy, "args");
        return TextResolverKt.resolve(new TextSpec.PatternText(resId, n9.n_2.E0(argsCopy)), this.context);
    }
}
