/*
 * Definition callback, shared through INSTANCE, that builds a new ElkDataController from twelve
 * collaborators, each looked up in the scope by class through the key source A9.J_2.a. Constructor
 * order is RootScreenLoader, CacheStore, ServiceHolder3, ServiceBundle2, ApiHolder, StoreHolder,
 * ConfigWrapper, DataSourceHolder, AttachmentContinuation, ElkDataLauncher, ClientConfig and
 * PaymentRepository.
 */
package app.core;

public final class ScreenDefinition extends A9.q_2 implements z9.p_2 {
   public static final ScreenDefinition INSTANCE = new ScreenDefinition(2);

   public ScreenDefinition(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object scopeObject, Object paramsObject) {
      Zb.b_2 scope = (Zb.b_2) scopeObject;
      Wb.a_2 params = (Wb.a_2) paramsObject;
      A9.o_2.g(scope, "$this$single");
      A9.o_2.g(params, "it");
      A9.K_2 factory = A9.J_2.a;
      // Lookups run left to right, so each of these classes must be resolvable from this scope
      // before the controller exists, and params plays no part.
      return new ElkDataController((RootScreenLoader) scope.a(null, factory.b(RootScreenLoader.class), null), (CacheStore) scope.a(null, factory.b(CacheStore.class), null), (ServiceHolder3) scope.a(null, factory.b(ServiceHolder3.class), null), (ServiceBundle2) scope.a(null, factory.b(ServiceBundle2.class), null), (ApiHolder) scope.a(null, factory.b(ApiHolder.class), null), (StoreHolder) scope.a(null, factory.b(StoreHolder.class), null), (ConfigWrapper) scope.a(null, factory.b(ConfigWrapper.class), null), (DataSourceHolder) scope.a(null, factory.b(DataSourceHolder.class), null), (AttachmentContinuation) scope.a(null, factory.b(AttachmentContinuation.class), null), (ElkDataLauncher) scope.a(null, factory.b(ElkDataLauncher.class), null), (ClientConfig) scope.a(null, factory.b(ClientConfig.class), null), (PaymentRepository) scope.a(null, factory.b(PaymentRepository.class), null));
   }
}
