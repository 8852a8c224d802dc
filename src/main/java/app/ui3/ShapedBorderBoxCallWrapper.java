/*
 * Holds the seven arguments of one ShapedBorderBox call and replays them when invoked as a
 * (Composer, Int) function. The constructor only stores values. invoke casts its first argument to
 * Composer and forwards the stored fields by position, with the flag word last.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Calls ShapedBorderBox again with the arguments captured at construction. The changed argument is
 * ignored, and bit 0 is always set on the stored flags before they go through updateChangedFlags.
 */
public final class ShapedBorderBoxCallWrapper implements Function2 {
   /**
    * Typed Shape and forwarded as ShapedBorderBox's first argument.
    */
   public final Shape state;
   public final boolean enabled;
   public final MutableInteractionSource interactionSource;
   public final boolean readOnly;
   public final boolean singleLine;
   public final Modifier modifier;
   public final int changedFlags;

   public ShapedBorderBoxCallWrapper(Shape state, boolean enabled, MutableInteractionSource interactionSource, boolean readOnly, boolean singleLine, Modifier modifier, int changedFlags) {
      this.state = state;
      this.enabled = enabled;
      this.interactionSource = interactionSource;
      this.readOnly = readOnly;
      this.singleLine = singleLine;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // enabled, readOnly and singleLine are all booleans, so swapping any two still compiles;
      // their order must match ShapedBorderBox's parameters. A first argument that is not a
      // Composer makes the cast throw ClassCastException.
      TextFieldComponentsKt.ShapedBorderBox(this.state, this.enabled, this.interactionSource, this.readOnly, this.singleLine, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
