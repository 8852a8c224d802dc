package app.ui3;

import java.util.Map;

import androidx.compose.ui.e_2;
import base.Unit;
import functions.Function1;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;
import text.ResultPayload;

/**
 * Calls HtmlText again with the captured arguments. Bit 0 is set on flags, and count is passed
 * unchanged.
 */
public final class MapContentForwarder implements Function2 {
   public final ResultPayload source;
   public final Function1 onLoad;
   public final e_2 modifier;
   public final long duration;
   /**
    * Typed as Object but only ever set from a Map, so the cast in invoke holds.
    */
   public final Object extras;
   public final int flags;
   public final int count;

   public MapContentForwarder(ResultPayload source, Function1 onLoad, e_2 modifier, long duration, Map extras, int flags, int count) {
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
      HtmlTextKt.HtmlText(this.source, this.onLoad, this.modifier, this.duration, (Map)this.extras, (Composer)composer, Companion.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
