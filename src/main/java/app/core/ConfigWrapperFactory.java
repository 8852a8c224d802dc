/*
 * Factory lambda that takes a Zb.b_2 scope and Wb.a_2 parameters, checks that both are non-null,
 * and returns a new ConfigWrapper around the ConfigProvider it resolves from that scope by class.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigWrapperFactory extends Lambda implements Function2 {

    public static final ConfigWrapperFactory INSTANCE = new ConfigWrapperFactory(2);

    public ConfigWrapperFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 single = (Zb.b_2) obj;
        Wb.a_2 parametersHolder = (Wb.a_2) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each invoke builds a new ConfigWrapper, but the ConfigProvider comes from whatever the
        // scope returns for that class.
        return new ConfigWrapper((ConfigProvider) single.a(null, A9.J_2.a.b(ConfigProvider.class), null));
    }
}
