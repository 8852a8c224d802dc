/*
 * Factory lambda that takes a Zb.b_2 scope and Wb.a_2 parameters, and returns a new
 * TlsConfigurator built from a SettingsSource and an Ints that it resolves from that scope by
 * class. The shared INSTANCE is created with arity 2.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompositeDataFactory extends Lambda implements Function2 {
    public static final CompositeDataFactory INSTANCE = new CompositeDataFactory(2);

    public CompositeDataFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 single = (Zb.b_2) obj;
        Wb.a_2 definitionParameters = (Wb.a_2) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        A9.K_2 reflection = A9.J_2.a;
        // SettingsSource is resolved before Ints, so if the first lookup throws, the second never
        // runs; both lookups pass null as the first and third arguments.
        return new TlsConfigurator((SettingsSource) single.a(null, reflection.b(SettingsSource.class), null), (Ints) single.a(null, reflection.b(Ints.class), null));
    }
}
