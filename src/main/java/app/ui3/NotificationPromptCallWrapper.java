/*
 * Keeps the arguments of one NotificationPrompt call in fields so that the call can run again
 * through a Compose-style (Composer, Int) function. The constructor fills each field once and
 * invoke only reads them, so every re-run repeats the same texts, callbacks, modifier, elevation
 * and masks.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Calls NotificationPrompt again with the captured title, text, callbacks, modifier, elevation and
 * dismiss text. The changed argument is ignored; flags always gets bit 0 set before
 * updateChangedFlags, and count passes unchanged.
 */
public final class NotificationPromptCallWrapper implements Function2 {
   public final String title;
   public final String text;
   public final Function0 onConfirm;
   public final Modifier modifier;
   public final float elevation;
   public final String dismissText;
   public final Function0 onDismiss;
   public final int flags;
   public final int count;

   /**
    * Parameters come in the same order that NotificationPrompt takes them, so each field lands in
    * its slot on the call in invoke.
    */
   public NotificationPromptCallWrapper(String title, String text, Function0 onConfirm, Modifier modifier, float elevation, String dismissText, Function0 onDismiss, int flags, int count) {
      this.title = title;
      this.text = text;
      this.onConfirm = onConfirm;
      this.modifier = modifier;
      this.elevation = elevation;
      this.dismissText = dismissText;
      this.onDismiss = onDismiss;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The first argument must be a Composer, or the cast throws ClassCastException.
      NotificationPromptKt.NotificationPrompt(this.title, this.text, this.onConfirm, this.modifier, this.elevation, this.dismissText, this.onDismiss, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
