package feedback;

import D0.q0_2;

import m9.E_2;

public final class FlagAction implements z9.a_2 {
   public final int kind;
   public final q0_2 state;

   public FlagAction(q0_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 3, and any value outside 0–3, store false. Kind 1 stores null rather than
      // false, and kind 2 stores true.
      switch (this.kind) {
         case 0:
            this.state.setValue(Boolean.FALSE);
            return E_2.a;
         case 1:
            this.state.setValue(null);
            return E_2.a;
         case 2:
            this.state.setValue(Boolean.TRUE);
            return E_2.a;
         case 3:
            this.state.setValue(Boolean.FALSE);
            return E_2.a;
         default:
            this.state.setValue(Boolean.FALSE);
            return E_2.a;
      }
   }
}
