/*
 * Captures one ContactCardKt.ContactItem call as a Function2 of a Composer and an unused Integer,
 * so the same call can run again with identical arguments. The constructor fills every field once
 * and invoke only reads them.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Calls ContactItem again with the captured arguments. The changed argument is ignored, flags gets
 * bit 0 set through updateChangedFlags, and count passes through as is.
 */
public final class ContactItemCallWrapper implements Function2 {
   public final int index;
   public final Function0 content;
   public final Modifier modifier;
   public final float radius;
   public final long color;
   /**
    * Stored as ComposableLambdaImpl and cast to Function3 at the call, so ContactItem receives it
    * under that type.
    */
   public final ComposableLambdaImpl brush;
   public final int flags;
   public final int count;

   public ContactItemCallWrapper(int index, Function0 content, Modifier modifier, float radius, long color, ComposableLambdaImpl brush, int flags, int count) {
      this.index = index;
      this.content = content;
      this.modifier = modifier;
      this.radius = radius;
      this.color = color;
      this.brush = brush;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // With flags 6 the mask becomes 7 before updateChangedFlags, while an odd value such as 5
      // stays 5.
      ContactCardKt.ContactItem(this.index, this.content, this.modifier, this.radius, this.color, (kotlin.jvm.functions.Function3) this.brush, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
