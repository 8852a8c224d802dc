/*
 * Receiver value that requires a non-null type and keeps the declaration it belongs to for its
 * text form, which is the type followed by ": Ext {" and that declaration.
 */
package app.receivers;

import Ga.C_2;

import T9.s_2;

import java.util.Arrays;

public final class ExtensionReceiver extends a_2 {
   public final s_2 d;

   public ExtensionReceiver(Q9.a_2 declarationDescriptor, C_2 receiverType, g_2 original) {
      // The null check runs inside the super call, so a null receiverType throws
      // IllegalArgumentException before the base constructor sees it.
      super(requireReceiverType(receiverType), original);
      // Fails with ClassCastException if the descriptor is not an s_2.
      this.d = (s_2)declarationDescriptor;
   }

   private static C_2 requireReceiverType(C_2 receiverType) {
      if (receiverType == null) {
         String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", Arrays.copyOf(new Object[]{"receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>"}, 3));
         IllegalArgumentException exception = new IllegalArgumentException(message);
         throw exception;
      }
      return receiverType;
   }

   @Override
   public String toString() {
      return this.getType() + ": Ext {" + this.d + "}";
   }
}
