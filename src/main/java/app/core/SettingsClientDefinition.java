/*
 * Creates a SettingsClient from a client source and a settings store resolved out of the given
 * scope. It does this through one shared two-argument function instance.
 */
package app.core;

import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.notification.ReflectionFactory;
import app.params.DefinitionParameters;
import functions.Function2;
import injection.ScopeAccess;

public final class SettingsClientDefinition extends Lambda1Base implements Function2 {
   public static final SettingsClientDefinition INSTANCE = new SettingsClientDefinition(2);

   @Override
   public final Object invoke(Object scopeArg, Object paramsArg) {
      ScopeAccess scope = (ScopeAccess) scopeArg;
      DefinitionParameters params = (DefinitionParameters) paramsArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(params, "it");
      ReflectionFactory factory;
      // The reflection factory read for the first lookup is reused for the second. Both
      // dependencies are resolved by class with the other lookup arguments null, and the checked
      // parameters go unused.
      return new SettingsClient((SettingsClientSource) scope.get(null, (factory = Reflection.factory).getOrCreateKotlinClass(SettingsClientSource.class), null), (SettingsStore) scope.get(null, factory.getOrCreateKotlinClass(SettingsStore.class), null));
   }

   public SettingsClientDefinition(int arity) {
      super(arity);
   }
}
