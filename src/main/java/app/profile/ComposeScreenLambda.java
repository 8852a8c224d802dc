/*
 * Wraps a LogoutButton call as a Compose function. The constructor keeps the enabled flag, the
 * click callback and the modifier, and each invoke passes them with the supplied Composer to
 * ProfileScreenKt.LogoutButton.
 */
package app.profile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
  public final boolean enabled;
  public final Function0 onAction;
  public final Modifier modifier;

  public ComposeScreenLambda(final int flags, final Modifier modifier, final Function0 onAction, final boolean enabled) {
    this.enabled = enabled;
    this.onAction = onAction;
    this.modifier = modifier;
  }

  @Override 
  public final Object invoke(final Object composerArg, final Object changedArg) {
    final Composer composer = (Composer)composerArg;
    // The value from RecomposeScopeImplKt.updateChangedFlags(433) is passed in place of the incoming changed argument.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(433);
    // The argument order differs from the constructor: enabled comes first, then the callback,
    // then the modifier.
    ProfileScreenKt.LogoutButton(enabled, this.onAction, this.modifier, composer, changed);
    return Unit.INSTANCE;
  }
}
