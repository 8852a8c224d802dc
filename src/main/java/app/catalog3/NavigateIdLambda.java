/*
 * Turns an id value into a navigation route and passes it to the captured NavController, with kind
 * choosing the route type. Kinds 0 and 1 both expect a Long and navigate to PromotionItem, while
 * any other kind expects a String and navigates to EmployeeSelected. Each call returns
 * Unit.INSTANCE.
 */
package app.catalog3;

import androidx.navigation.NavController;

import app.lambdas.PromotionItem;

import employee.EmployeeSelected;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateIdLambda implements Function1 {
   public final int kind;
   public final NavController navController;

   public NavigateIdLambda(NavController navController, int kind) {
      this.kind = kind;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            // Unboxing throws NullPointerException if arg is null and ClassCastException if it is
            // not a Long.
            long id = (Long) arg;
            PromotionItem route = new PromotionItem(id);
            this.navController.navigate(route, null, null);
            return Unit.INSTANCE;
         }
         case 1: {
            long id = (Long) arg;
            PromotionItem route = new PromotionItem(id);
            this.navController.navigate(route, null, null);
            return Unit.INSTANCE;
         }
         default: {
            String value = (String) arg;
            // Only the String branch null-checks its input, and the failure message names it "it".
            Intrinsics.checkNotNullParameter(value, "it");
            EmployeeSelected route = new EmployeeSelected(value);
            this.navController.navigate(route, null, null);
            return Unit.INSTANCE;
         }
      }
   }
}
