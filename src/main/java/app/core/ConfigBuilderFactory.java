/*
 * Singleton two-argument function that creates a new pb.u_2.a_2 on every call, lets the
 * ClientBuilderConfig fetched from its scope argument configure it, and returns that builder.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigBuilderFactory extends Lambda implements Function2 {
	public static final ConfigBuilderFactory INSTANCE = new ConfigBuilderFactory(2);

	@Override
	public final Object invoke(Object scopeArg, Object parametersArg) {
		Zb.b_2 scope = (Zb.b_2) scopeArg;
		Wb.a_2 parameters = (Wb.a_2) parametersArg;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		pb.u_2.a_2 builder = new pb.u_2.a_2();
		((TlsConfigurator) (ClientBuilderConfig) scope.a(null, A9.J_2.a.b(ClientBuilderConfig.class), null)).configure.invoke(builder);
		return builder;
	}

	public ConfigBuilderFactory(int arity) {
		super(arity);
	}
}
