/*
 * Keeps the arguments of one HtmlTextKt.HtmlText call (an AnnotatedString, a load callback, a
 * modifier, a duration and a map) and repeats the call for each composer passed to invoke.
 */
package app.ui3;

import java.util.Map;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

public final class HtmlTextCallWrapper implements Function2 {
   public final AnnotatedString source;
   public final Function1 onLoad;
   public final Modifier modifier;
   public final long duration;
   public final Object extras;
   public final int flags;
   public final int count;

   /**
    * extras arrives typed as Map but is stored in an Object field, and it is cast back to Map when
    * the call is replayed.
    */
   public HtmlTextCallWrapper(AnnotatedString source, Function1 onLoad, Modifier modifier, long duration, Map extras, int flags, int count) {
      this.source = source;
      this.onLoad = onLoad;
      this.modifier = modifier;
      this.duration = duration;
      this.extras = extras;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // flags gets bit 0 set, and count passes through unchanged.
      HtmlTextKt.HtmlText(this.source, this.onLoad, this.modifier, this.duration, (Map)this.extras, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
