package app.ui3;

import androidx.compose.ui.e_2;
import base.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

/**
 * Calls SearchFieldWithIcon again with the captured arguments and ignores the changed argument.
 */
public final class TextFieldForwarder implements Function2 {
   public final String value;
   public final String label;
   public final Function1 onValueChange;
   public final String placeholder;
   public final Function0 onDone;
   public final e_2 modifier;
   public final int flags;
   public final boolean singleLine;
   public final int minLines;
   public final int maxLines;

   public TextFieldForwarder(String value, String label, Function1 onValueChange, String placeholder, Function0 onDone, e_2 modifier, int flags, boolean singleLine, int minLines, int maxLines) {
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
      // Arguments are matched by position. The value that goes through updateChangedFlags, with
      // bit 0 set, is the field named minLines. flags and singleLine fill the slots before the
      // composer, and maxLines comes last.
      SearchDialogKt.SearchFieldWithIcon(this.value, this.label, this.onValueChange, this.placeholder, this.onDone, this.modifier, this.flags, this.singleLine, (Composer)composer, Companion.updateChangedFlags(this.minLines | 1), this.maxLines);
      return Unit.INSTANCE;
   }
}
