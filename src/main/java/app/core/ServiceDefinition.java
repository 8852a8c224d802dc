/*
 * Definition callback, shared through INSTANCE, that builds a new ElkContext from the ElkService,
 * SettingsStore, ClientInfo and ServiceMarker found in the scope by class, in that constructor
 * order.
 */
package app.core;

public final class ServiceDefinition extends A9.q_2 implements z9.p_2 {
   public static final ServiceDefinition INSTANCE = new ServiceDefinition(2);

   public ServiceDefinition(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object scopeObject, Object paramsObject) {
      Zb.b_2 scope = (Zb.b_2) scopeObject;
      Wb.a_2 params = (Wb.a_2) paramsObject;
      A9.o_2.g(scope, "$this$single");
      A9.o_2.g(params, "it");
      A9.K_2 factory = A9.J_2.a;
      // params is only passed to A9.o_2.g; every dependency comes from the scope, one lookup per
      // argument, left to right.
      return new ElkContext((ElkService) scope.a(null, factory.b(ElkService.class), null), (SettingsStore) scope.a(null, factory.b(SettingsStore.class), null), (ClientInfo) scope.a(null, factory.b(ClientInfo.class), null), (ServiceMarker) scope.a(null, factory.b(ServiceMarker.class), null));
   }
}
