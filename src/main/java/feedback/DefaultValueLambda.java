package feedback;

import common.Labels;

import m9.E_2;

public final class DefaultValueLambda implements z9.a_2 {
   public final int kind;

   public DefaultValueLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return Labels.of("\u041a\u043b\u0438\u0435\u043d\u0442");
         case 1:
            return E_2.a;
         case 2:
            return E_2.a;
         case 3:
            return E_2.a;
         case 4:
            return E_2.a;
         case 5:
            return E_2.a;
         default:
            // Any kind outside 0–5 lands here. The pattern matches a trailing separator plus
            // zeros, e.g. ".00" in "15.00".
            return new Sa.g_2("[.,]0+$");
      }
   }
}
