/*
 * Supplies values on demand: a label, two l0_2 objects pairing a qualified name string with a
 * singleton instance, or a pattern wrapper.
 */
package feedback;
import kotlin.jvm.functions.Function0;

import java.lang.annotation.Annotation;

import app.serialization.l0_2;

import app.calculator.list.DealCalculator;

import app.employees.ui.MainEmployee;

import common.Labels;

import kotlin.Unit;

/**
 * Each call builds a new object for the chosen kind. Kinds 1 and 2, and any value outside 0–5,
 * return Unit.INSTANCE.
 */
public final class ConstantLambda implements Function0 {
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
            return Unit.INSTANCE;
         case 2:
            return Unit.INSTANCE;
         case 3:
            // Each l0_2 gets a fixed name, the matching INSTANCE and an empty annotation array.
            return new l0_2<>("ru.zennetix.ui.employee.calculator.list.DealCalculator", DealCalculator.INSTANCE,
                  new Annotation[0]);
         case 4:
            // The pattern matches the empty position between a digit and a non-digit in either
            // order, so splitting "ab12" on it gives "ab" and "12".
            return new Sa.g_2("(?<=\\d)(?=\\D)|(?=\\d)(?<=\\D)");
         case 5:
            return new l0_2<>("ru.zennetix.ui.employee.main.MainEmployee", MainEmployee.INSTANCE, new Annotation[0]);
         default:
            return Unit.INSTANCE;
      }
   }
}
