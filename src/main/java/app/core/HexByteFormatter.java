/*
 * Formats a number as two lowercase hex digits of its low byte.
 */
package app.core;

import app.notification.Lambda1Base;
import functions.Function1;
import java.util.Arrays;

public final class HexByteFormatter extends Lambda1Base implements Function1 {
   public static final HexByteFormatter INSTANCE = new HexByteFormatter(1);

   public HexByteFormatter(int var1) {
      super(var1);
   }

   @Override
   public final Object invoke(Object var1) {
      // The value is narrowed to a byte first, so 255 gives "ff", 10 gives "0a" and 256 gives
      // "00".
      return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) var1).byteValue())}, 1));
   }
}
