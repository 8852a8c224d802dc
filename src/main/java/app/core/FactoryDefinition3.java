/*
 * Creates a new FactoryComponent from the FactoryComponentSource resolved out of the given scope.
 * It does this through one shared instance that takes a scope and parameters.
 */
package app.core;

import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.params.DefinitionParameters;
import functions.Function2;
import injection.ScopeAccess;

public final class FactoryDefinition3 extends Lambda1Base implements Function2 {
   public static final FactoryDefinition3 INSTANCE = new FactoryDefinition3(2);

   @Override
   public final Object invoke(Object scopeArg, Object paramsArg) {
      ScopeAccess scope = (ScopeAccess) scopeArg;
      DefinitionParameters params = (DefinitionParameters) paramsArg;
      Intrinsics.checkNotNullParameter(scope, "$this$factory");
      Intrinsics.checkNotNullParameter(params, "it");
      // The source is looked up by its class object with the other two lookup arguments null; the
      // checked parameters are not used.
      return new FactoryComponent((FactoryComponentSource) scope.get(null, Reflection.factory.getOrCreateKotlinClass(FactoryComponentSource.class), null));
   }

   public FactoryDefinition3(int arity) {
      super(arity);
   }
}
