/*
 * Singleton two-argument function that, on each call, fetches an ApiService, a SettingsStore and a
 * ClientInfo from its scope argument by class. It returns a new SessionDependencies built from
 * those three values in that order.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceFactory2 extends Lambda implements Function2 {
	public static final ServiceFactory2 INSTANCE = new ServiceFactory2(2);

	@Override
	public final Object invoke(Object scopeArg, Object parametersArg) {
		Zb.b_2 scope = (Zb.b_2) scopeArg;
		Wb.a_2 parameters = (Wb.a_2) parametersArg;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		A9.K_2 factory;
		return new SessionDependencies((ApiService) scope.a(null, (factory = A9.J_2.a).b(ApiService.class), null), (SettingsStore) scope.a(null, factory.b(SettingsStore.class), null), (ClientInfo) scope.a(null, factory.b(ClientInfo.class), null));
	}

	public ServiceFactory2(int arity) {
		super(arity);
	}
}
