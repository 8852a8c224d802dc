/*
 * Composable Function2 that renders one of two screens from a stored callback, target and view
 * model. Kind 0 calls the parking SubmitScreen and any other kind calls ServiceCommentScreen, each
 * time passing the composer and flags computed by updateChangedFlags(1).
 */
package app.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.navhost.BaseViewModel;
import compose.ServiceCommentScreenKt;
import compose.ServiceCommentViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

public final class ConfigInvoker implements Function2 {
   public final int kind;
   public final Function0 callback;
   public final kotlin.Function target;
   public final BaseViewModel config;

   /**
    * kind comes from the last constructor argument, and buttonId is not stored.
    */
   public ConfigInvoker(Function0 callback, kotlin.Function target, BaseViewModel config, int buttonId, int totalCount) {
      this.kind = totalCount;
      this.callback = callback;
      this.target = target;
      this.config = config;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      Function0 callback;
      kotlin.Function target;
      BaseViewModel config;
      int flags;
      int param;
      switch(this.kind) {
         case 0:
            param = 1;
            callback = this.callback;
            target = this.target;
            config = this.config;
            flags = RecomposeScopeImplKt.updateChangedFlags(param);
            // target and config are cast per branch, so they must match the screen picked by kind
            // at construction, or the cast throws.
            EmployeeParkingSubmitViewModel viewModel = (EmployeeParkingSubmitViewModel)config;
            ParkingSubmitScreenKt.SubmitScreen(callback, (Function0)target, viewModel, (Composer)composer, flags, 0);
            break;
         default:
            param = 1;
            callback = this.callback;
            target = this.target;
            config = this.config;
            flags = RecomposeScopeImplKt.updateChangedFlags(param);
            ServiceCommentViewModel commentViewModel = (ServiceCommentViewModel)config;
            ServiceCommentScreenKt.ServiceCommentScreen(callback, (Function6)target, commentViewModel, (Composer)composer, flags, 0);
      }

      return Unit.INSTANCE;
   }
}
