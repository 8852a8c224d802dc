package feedback;

import D0.q0_2;

import android.content.Context;

import app.common.IntentUtils;

import m9.E_2;

public final class ResetAction implements z9.a_2 {
   public final int kind;
   public final q0_2 state;
   public final Context context;

   public ResetAction(q0_2 state, Context context, int kind) {
      this.kind = kind;
      this.state = state;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      // Both kinds do the same: the flag is cleared to false before settings open with the stored
      // context.
      switch (this.kind) {
         case 0:
            this.state.setValue(Boolean.FALSE);
            IntentUtils.openSettings(this.context);
            return E_2.a;
         default:
            this.state.setValue(Boolean.FALSE);
            IntentUtils.openSettings(this.context);
            return E_2.a;
      }
   }
}
