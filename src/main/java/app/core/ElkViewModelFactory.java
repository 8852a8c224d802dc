/*
 * A factory lambda that resolves an HttpClientHolder and an ElkApiConfig from the given scope and
 * builds an ElkApiService. It is stateless, so one INSTANCE is shared.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ElkViewModelFactory extends Lambda implements Function2 {
    public static final ElkViewModelFactory INSTANCE = new ElkViewModelFactory(2);

    public ElkViewModelFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 scope = (Zb.b_2) obj;
        Wb.a_2 parametersHolder = (Wb.a_2) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters holder must be non-null but is otherwise unused.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ElkApiService((HttpClientHolder) scope.a(null, Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null), (ElkApiConfig) scope.a(null, Reflection.getOrCreateKotlinClass(ElkApiConfig.class), null));
    }
}
