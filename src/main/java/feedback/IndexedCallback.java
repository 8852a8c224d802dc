/*
 * Adapts a two-argument callback to one argument by fixing the first to the stored index, so index
 * 3 invoked with 5 calls action(3, 5).
 */
package feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedCallback implements Function1 {
   public final Function2 action;
   public final int index;

   public IndexedCallback(Function2 action, int index) {
      super();
      this.action = action;
      this.index = index;
   }

   @Override
   public final Object invoke(Object p1) {
      int it = ((Number)p1).intValue();
      this.action.invoke(this.index, it);
      return Unit.INSTANCE;
   }
}
