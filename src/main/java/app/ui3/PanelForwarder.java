package app.ui3;

import androidx.compose.ui.e_2;
import base.Unit;
import functions.Function2;
import graphics.TextFieldState;
import interaction.InteractionSource;
import parsing.Companion;
import parsing.Composer;

/**
 * Calls ShapedBorderBox again with the arguments captured at construction. The changed argument is
 * ignored, and bit 0 is always set on the stored flags before they go through updateChangedFlags.
 */
public final class PanelForwarder implements Function2 {
   public final TextFieldState state;
   public final boolean enabled;
   public final InteractionSource interactionSource;
   public final boolean readOnly;
   public final boolean singleLine;
   public final e_2 modifier;
   public final int changedFlags;

   public PanelForwarder(TextFieldState state, boolean enabled, InteractionSource interactionSource, boolean readOnly, boolean singleLine, e_2 modifier, int changedFlags) {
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
      TextFieldComponentsKt.ShapedBorderBox(this.state, this.enabled, this.interactionSource, this.readOnly, this.singleLine, this.modifier, (Composer)composer, Companion.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
