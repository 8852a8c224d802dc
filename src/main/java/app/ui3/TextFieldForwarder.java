/*
 * Captures the arguments of one SearchDialogKt.SearchFieldWithIcon call (two texts, a value-change
 * callback, a placeholder, a done callback, a modifier, ints and a boolean) and replays it with
 * the composer given to invoke.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextFieldForwarder implements Function2 {
   public final String value;
   public final String label;
   public final Function1 onValueChange;
   public final String placeholder;
   public final Function0 onDone;
   public final Modifier modifier;
   public final int flags;
   public final boolean singleLine;
   public final int minLines;
   public final int maxLines;

   public TextFieldForwarder(String value, String label, Function1 onValueChange, String placeholder, Function0 onDone, Modifier modifier, int flags, boolean singleLine, int minLines, int maxLines) {
      this.value = value;
      this.label = label;
      this.onValueChange = onValueChange;
      this.placeholder = placeholder;
      this.onDone = onDone;
      this.modifier = modifier;
      this.flags = flags;
      this.singleLine = singleLine;
      this.minLines = minLines;
      this.maxLines = maxLines;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The stored flags and singleLine go in as ordinary arguments, while minLines with bit 0 set
      // becomes the changed mask through updateChangedFlags and maxLines is passed last; this
      // order must match SearchFieldWithIcon's parameters.
      SearchDialogKt.SearchFieldWithIcon(this.value, this.label, this.onValueChange, this.placeholder, this.onDone, this.modifier, this.flags, this.singleLine, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.minLines | 1), this.maxLines);
      return Unit.INSTANCE;
   }
}
