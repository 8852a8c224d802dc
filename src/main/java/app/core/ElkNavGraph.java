/*
 * Builds the navigation graph for a NavHost by registering a single destination with the route
 * "elk_root". That destination's content is a NavHostContent built from the captured navController
 * and flags, wrapped in a ComposableLambdaImpl.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavGraphBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElkNavGraph extends Lambda implements Function1 {
    public final androidx.fragment.app.n_2 navController;
    public final int changedFlags;

    public ElkNavGraph(androidx.fragment.app.n_2 navController, int i) {
        super(1);
        this.navController = navController;
        this.changedFlags = i;
    }

    @Override
    public Object invoke(Object obj) {
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        // The graph builder receiver must be non-null, or the check throws.
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        NavHostContent composableLambda = new NavHostContent(this.navController, this.changedFlags);
        // The destination is added through T3.u_2.a; the ComposableLambdaImpl key and the true
        // flag are passed as fixed values.
        T3.u_2.a(navGraphBuilder, "elk_root", new ComposableLambdaImpl(450064445, true, composableLambda));
        return Unit.INSTANCE;
    }
}
