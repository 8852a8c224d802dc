package app.action;

import D0.Composer;
import D0.x1_2;

import app.navhost.BaseViewModel;
import compose.ServiceCommentScreenKt;
import compose.ServiceCommentViewModel;

import m9.Unit;

import z9.Function0;
import z9.Function2;
import z9.t_2;

/**
 * Kind 0 shows the parking submit screen; any other kind shows the service comment screen. config
 * and target must match that kind's types, otherwise ClassCastException.
 */
public final class ConfigInvoker implements Function2 {
   public final int kind;
   public final Function0 callback;
   public final m9.f_2 target;
   public final BaseViewModel config;

   /**
    * kind comes from totalCount; buttonId is not stored.
    */
   public ConfigInvoker(Function0 callback, m9.f_2 target, BaseViewModel config, int buttonId, int totalCount) {
      this.kind = totalCount;
      this.callback = callback;
      this.target = target;
      this.config = config;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      Function0 callback;
      m9.f_2 target;
      BaseViewModel config;
      int flags;
      int param;
      switch(this.kind) {
         case 0:
            param = 1;
            callback = this.callback;
            target = this.target;
            config = this.config;
            flags = x1_2.c(param);
            EmployeeParkingSubmitViewModel viewModel = (EmployeeParkingSubmitViewModel)config;
            ParkingSubmitScreen.SubmitScreen(callback, (Function0)target, viewModel, (Composer)composer, flags);
            break;
         default:
            param = 1;
            callback = this.callback;
            target = this.target;
            config = this.config;
            flags = x1_2.c(param);
            ServiceCommentViewModel commentViewModel = (ServiceCommentViewModel)config;
            ServiceCommentScreenKt.ServiceCommentScreen(callback, (t_2)target, commentViewModel, (Composer)composer, flags);
      }

      return Unit.INSTANCE;
   }
}
