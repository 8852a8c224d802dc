package feedback;

import java.lang.annotation.Annotation;

import app.serialization.l0_2;

import app.calculator.list.DealCalculator;

import app.employees.ui.MainEmployee;

import common.Labels;

import m9.E_2;

/**
 * Each call builds a new object for the chosen kind. Kinds 1 and 2, and any value outside 0–5,
 * return E_2.a.
 */
public final class ConstantLambda implements z9.a_2 {
   public final int kind;

   public ConstantLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return Labels.of("HELP-MESSAGE");
         case 1:
            return E_2.a;
         case 2:
            return E_2.a;
         case 3:
            return new l0_2<>("ru.zennetix.ui.employee.calculator.list.DealCalculator", DealCalculator.INSTANCE,
                  new Annotation[0]);
         case 4:
            // The lookarounds match the zero-width spot where a digit meets a non-digit, either
            // way round, e.g. between "AB" and "12" in "AB12".
            return new Sa.g_2("(?<=\\d)(?=\\D)|(?=\\d)(?<=\\D)");
         case 5:
            return new l0_2<>("ru.zennetix.ui.employee.main.MainEmployee", MainEmployee.INSTANCE, new Annotation[0]);
         default:
            return E_2.a;
      }
   }
}
