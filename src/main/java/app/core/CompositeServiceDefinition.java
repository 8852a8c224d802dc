/*
 * Builds a CompositeService by resolving its five dependencies from the given scope. It does this
 * through one shared two-argument function instance; the scope supplies the source, settings
 * store, helper, mapper and config, and the parameters are checked but not otherwise used.
 */
package app.core;

import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.notification.ReflectionFactory;
import app.params.DefinitionParameters;
import functions.Function2;
import injection.ScopeAccess;

public final class CompositeServiceDefinition extends Lambda1Base implements Function2 {
   public static final CompositeServiceDefinition INSTANCE = new CompositeServiceDefinition(2);

   @Override
   public final Object invoke(Object scopeArg, Object paramsArg) {
      ScopeAccess scope = (ScopeAccess) scopeArg;
      DefinitionParameters params = (DefinitionParameters) paramsArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(params, "it");
      ReflectionFactory factory;
      // Each dependency is looked up by its class object, with the other two lookup arguments
      // null, in the constructor's argument order. The reflection factory read during the first
      // lookup is reused for the remaining four.
      return new CompositeService((CompositeSource) scope.get(null, (factory = Reflection.factory).getOrCreateKotlinClass(CompositeSource.class), null), (SettingsStore) scope.get(null, factory.getOrCreateKotlinClass(SettingsStore.class), null),
            (CompositeHelper) scope.get(null, factory.getOrCreateKotlinClass(CompositeHelper.class), null), (CompositeMapper) scope.get(null, factory.getOrCreateKotlinClass(CompositeMapper.class), null),
            (CompositeConfig) scope.get(null, factory.getOrCreateKotlinClass(CompositeConfig.class), null));
   }

   public CompositeServiceDefinition(int arity) {
      super(arity);
   }
}
