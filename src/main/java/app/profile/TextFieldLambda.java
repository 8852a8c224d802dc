package app.profile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Declaration: kotlin.jvm.functions.Function2
public final class TextFieldLambda implements Function2 {
  public final String title;
  public final String hint;
  public final int maxLines;
  public final boolean singleLine;
  public final Function0 trailing;
  public final Modifier modifier;

  public TextFieldLambda(final String title, final String str, final int max, final boolean b, final Function0 function0, final Modifier bounds, final int b1) {
    this.title = title;
    this.hint = str;
    this.maxLines = max;
    this.singleLine = b;
    this.trailing = function0;
    this.modifier = bounds;
  }

  /**
   * Each call redraws StatItem with the captured title, hint, maxLines, singleLine flag, trailing
   * action and modifier, in that order. The changed argument is replaced by the value from
   * RecomposeScopeImplKt.updateChangedFlags(391).
   */
  @Override 
  public final Object invoke(final Object composerArg, final Object changedArg) {
    final Composer composer = (Composer)composerArg;
    final int changed = RecomposeScopeImplKt.updateChangedFlags(391);
    ProfileScreenKt.StatItem(this.title, hint, this.maxLines, singleLine, this.trailing, this.modifier, composer, changed);
    return Unit.INSTANCE;
  }
}
