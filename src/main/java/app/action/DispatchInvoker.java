/*
 * Composable Function2 that draws one of four contents, chosen by kind, from a stored source,
 * callback and target, passing the composer and flags from x1_2.c(1). Kind 0 shows parking submit
 * content, kind 1 the vehicle data component, kind 2 the comment screen for a deal calculator
 * model, and any other kind the contract screen. The two typed constructors fix kind to 2 and 3,
 * while the general one takes kind as a parameter.
 */
package app.action;

import D0.Composer;
import D0.x1_2;

import app.comment.CommentKt;
import app.comment.DealCalculatorDialogViewModel;
import app.contract.ui.ContractScreen;
import app.contract.ui.EmployeeParkingPlaceViewModel;
import ui.vehicledata.VehicleAddScreen;
import ui.vehicledata.VehicleDataUIState;

import m9.Unit;

import z9.Function0;
import z9.Function1;
import z9.Function2;
import z9.t_2;

public final class DispatchInvoker implements Function2 {
   public final int kind;
   public final Object source;
   public final Function0 callback;
   public final Object target;

   /**
    * Only this constructor can produce kinds 0 and 1. None of the three constructors stores
    * buttonId.
    */
   public DispatchInvoker(Object source, Function0 callback, m9.f_2 target, int buttonId, int kind) {
      this.kind = kind;
      this.source = source;
      this.callback = callback;
      this.target = target;
   }

   public DispatchInvoker(Function0 callback, Function0 target, DealCalculatorDialogViewModel source, int buttonId) {
      this.kind = 2;
      this.callback = callback;
      this.target = target;
      this.source = source;
   }

   /**
    * Here the view model goes in target and the content in source, the reverse of the kind 2
    * layout, which matches the casts in the default branch.
    */
   public DispatchInvoker(Function0 callback, t_2 source, EmployeeParkingPlaceViewModel target, int buttonId) {
      this.kind = 3;
      this.callback = callback;
      this.source = source;
      this.target = target;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      Function0 callback;
      Function0 dismiss;
      int flags;
      switch(this.kind) {
         case 0:
            flags = x1_2.c(1);
            Function0 onBack = this.callback;
            Function0 onNext = (Function0)this.target;
            ParkingSubmitState state = (ParkingSubmitState)this.source;
            ParkingSubmitScreen.SubmitContent(state, onBack, onNext, (Composer)composer, flags);
            break;
         case 1:
            flags = x1_2.c(1);
            Function0 effect = this.callback;
            Function1 onChange = (Function1)this.target;
            VehicleDataUIState dataState = (VehicleDataUIState)this.source;
            VehicleAddScreen.VehicleDataComponent(dataState, effect, onChange, (Composer)composer, flags);
            break;
         case 2:
            flags = x1_2.c(1);
            callback = this.callback;
            dismiss = (Function0)this.target;
            DealCalculatorDialogViewModel calculatorViewModel = (DealCalculatorDialogViewModel)this.source;
            CommentKt.commentScreen(callback, dismiss, calculatorViewModel, (Composer)composer, flags);
            break;
         default:
            flags = x1_2.c(1);
            callback = this.callback;
            t_2 content = (t_2)this.source;
            // A DispatchInvoker built with any kind other than 0, 1 or 2 ends here, so its target
            // must be an EmployeeParkingPlaceViewModel.
            EmployeeParkingPlaceViewModel viewModel = (EmployeeParkingPlaceViewModel)this.target;
            ContractScreen.showScreen(callback, content, viewModel, (Composer)composer, flags);
      }

      return Unit.INSTANCE;
   }
}
