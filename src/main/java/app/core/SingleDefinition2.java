/*
 * Creates a SingleComponent from the SingleComponentSource resolved out of the given scope. It
 * does this through one shared instance taking a scope and parameters.
 */
package app.core;

import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.params.DefinitionParameters;
import functions.Function2;
import injection.ScopeAccess;

public final class SingleDefinition2 extends Lambda1Base implements Function2 {
   public static final SingleDefinition2 INSTANCE = new SingleDefinition2(2);

   @Override
   public final Object invoke(Object scopeArg, Object paramsArg) {
      ScopeAccess scope = (ScopeAccess) scopeArg;
      DefinitionParameters params = (DefinitionParameters) paramsArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(params, "it");
      // The source is looked up by its class object with the other two lookup arguments null; the
      // checked parameters are not used.
      return new SingleComponent((SingleComponentSource) scope.get(null, Reflection.factory.getOrCreateKotlinClass(SingleComponentSource.class), null));
   }

   public SingleDefinition2(int arity) {
      super(arity);
   }
}
