/*
 * Receiver value whose text form is "{Transient} : " followed by its type.
 */
package app.receivers;

import Ga.C_2;

public final class j_2 extends a_2 {
   @Override
   public String toString() {
      return "{Transient} : " + this.getType();
   }

   public j_2(C_2 type, g_2 original) {
      super(type, original);
   }
}
