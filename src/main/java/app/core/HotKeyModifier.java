/*
 * Wraps a modifier so that it reacts to clicks for a hot key, acting as a three-argument
 * composable modifier factory that holds the parent callback, the hot key and the click data. On
 * each composition it obtains an interaction source kept across recompositions. It then hands that
 * source, together with a handler built from the three held values, to the foundation modifier
 * call.
 */
package app.core;

import androidx.compose.ui.Modifier;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import composehelpers.ComposeNodeHelper;
import functions.Function2;
import functions.Function3;
import interaction.InteractionSource;
import parsing.Composer;
import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;

public final class HotKeyModifier extends Lambda1Base implements Function3 {
   public final Function2 parent;
   public final ELKData.HotKey key;
   public final Click click;

   public HotKeyModifier(Function2 parent, ELKData.HotKey key, Click click) {
      super(3);
      this.parent = parent;
      this.key = key;
      this.click = click;
   }

   // Makes the modifier clickable with a remembered interaction source.
   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier) modifierArg;
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      Intrinsics.checkNotNullParameter(modifier, "$this$composed");
      // The outer and inner replaceable groups are closed in reverse order of opening, inner
      // first, which keeps the composer's group nesting balanced.
      composer.startReplaceableGroup(134775515);
      composer.startReplaceableGroup(-492369756);
      Object remembered = composer.rememberedValue();
      // An empty slot means this is the first composition, so a new source is created; later
      // compositions reuse the remembered one, which keeps interaction state stable.
      Object value = remembered == Composer.Companion.EMPTY ? ComposeNodeHelper.newInteractionSource(composer) : remembered;
      composer.endReplaceableGroup();
      InteractionSource interactionSource = (InteractionSource) value;
      ELKData.HotKey key = this.key;
      Click click = this.click;
      Function2 parent = this.parent;
      Modifier result = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, new HotKeyClickHandler(parent, key, click), 28);
      composer.endReplaceableGroup();
      return result;
   }
}
