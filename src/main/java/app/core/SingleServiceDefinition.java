/*
 * Creates a SingleService from the SingleServiceSource resolved out of the given scope. It does
 * this through one shared instance taking a scope and parameters.
 */
package app.core;

import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.params.DefinitionParameters;
import functions.Function2;
import injection.ScopeAccess;

public final class SingleServiceDefinition extends Lambda1Base implements Function2 {
   public static final SingleServiceDefinition INSTANCE = new SingleServiceDefinition(2);

   @Override
   public final Object invoke(Object scopeArg, Object paramsArg) {
      ScopeAccess scope = (ScopeAccess) scopeArg;
      DefinitionParameters params = (DefinitionParameters) paramsArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(params, "it");
      // The source is looked up by its class object with the other two lookup arguments null; the
      // checked parameters are not used.
      return new SingleService((SingleServiceSource) scope.get(null, Reflection.factory.getOrCreateKotlinClass(SingleServiceSource.class), null));
   }

   public SingleServiceDefinition(int arity) {
      super(arity);
   }
}
