/*
 * Adapts a single target object to several callback interfaces, with each method casting target to
 * a different type, so only the method matching the object actually supplied runs without a
 * ClassCastException. Results and failures are forwarded to the target, while apply and c start
 * asynchronous work through the target's collaborators.
 */
package app.ui.handlers;

import O2.A_2;

import V2.L_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.concurrency.ErrorCallback;

import java.util.Set;

import app.bottomsheet.SwitchedLambda;

public final class CallbackAdapter
        implements g.b_2,
        R2.l_2.a_2,
        OnFailureListener,
        OnSuccessListener,
        O1.b_2.c_2,
        K.a_2 {
   public final Object target;

   public CallbackAdapter(Object target) {
      this.target = target;
   }

   @Override
   public void a(Object result) {
      ((SheetDialogFragment) this.target).dismiss();
   }

   @Override
   public r6.d_2 apply(Object input) {
      Boolean enabled = (Boolean) input;
      x.u_2.c_2 holder = (x.u_2.c_2) this.target;
      r6.d_2 future;
      // Only Boolean.TRUE starts a request; FALSE and null both return the prebuilt K.h_2.c_2.b.
      if (Boolean.TRUE.equals(enabled)) {
         long timeout = holder.f;
         I.e_2 check = new I.e_2(16);
         Set<H.p_2> states = x.u_2.h;
         x.u_2.e_2 request = new x.u_2.e_2(timeout, check);
         // The request is handed to holder.c before its b field is returned, so the caller gets
         // the result object of the request just queued.
         holder.c.j(request);
         future = request.b;
      } else {
         future = K.h_2.c_2.b;
      }

      return future;
   }

   @Override
   public Object c(O1.b_2.a_2 completer) {
      x.j_2 control = (x.j_2) this.target;
      M6.k task = new M6.k(3, control, completer);
      control.c.execute(task);
      // The task is given to control.c's executor and this fixed string is returned without
      // waiting for the task.
      return "updateSessionConfigAsync";
   }

   @Override
   public void invoke(Object listenerObject) {
      A_2.c_2 listener = (A_2.c_2) listenerObject;
      L_2 player = (L_2) this.target;
      boolean value = player.g;
      listener.i(player.g);
   }

   @Override
   public void onFailure(Exception e) {
      ((ErrorCallback) this.target).onError(e);
   }

   @Override
   public void onSuccess(Object result) {
      ((SwitchedLambda) this.target).invoke(result);
   }
}
