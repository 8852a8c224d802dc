/*
 * Adapts sixteen stored callbacks and a ProfileViewModel into a two-argument Compose function that
 * renders ProfileScreen. The constructor only stores its arguments. Each invoke casts its first
 * argument to Composer and forwards every stored value, in constructor order, to
 * ProfileScreenKt.ProfileScreen. The incoming changed argument is not read; the flags come from
 * x1_2.c(1) instead.
 */
package app.profile;

import D0.x1_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
  /**
   * Declared as Object although it is set from a Function0, so invoke casts it back to Function0
   * before passing it on.
   */
  public final Object onFirst;
  public final Function0 onSecond;
  public final Function0 onThird;
  public final A9.l_2 onFourth;
  public final Function0 onFifth;
  public final Function0 onSixth;
  public final Function0 onSeventh;
  public final A9.l_2 onEighth;
  public final A9.l_2 onNinth;
  public final Function0 onTenth;
  public final A9.l_2 onEleventh;
  public final A9.a_2 onTwelfth;
  public final Function1 onThirteenth;
  public final Function0 onFourteenth;
  public final Function0 onFifteenth;
  public final Function0 onSixteenth;
  public final ProfileViewModel screenState;

  /**
   * The callbacks in positions four, eight, nine and eleven must be A9.l_2 instances and the
   * twelfth an A9.a_2 instance, or construction fails with ClassCastException.
   */
  public ComposeLambdaWrapper(final Function0 login, final Function0 settings, final Function0 vehicle, final Function0 bonusDetail, final Function0 bonusCard, final Function0 bonusCardId, final Function0 helpAndInfo, final Function0 function0, final Function0 paymentMethods, final Function0 openTripModalType, final Function0 function1, final Function0 psaaText, final Function1 userProfile, final Function0 showConsentDialog, final Function0 agreementConsent, final Function0 agreementVersion, final ProfileViewModel profileViewModel, final int b) {
    this.onFirst = login;
    this.onSecond = settings;
    this.onThird = vehicle;
    this.onFourth = (A9.l_2)bonusDetail;
    this.onFifth = bonusCard;
    this.onSixth = bonusCardId;
    this.onSeventh = helpAndInfo;
    this.onEighth = (A9.l_2)function0;
    this.onNinth = (A9.l_2)paymentMethods;
    this.onTenth = openTripModalType;
    this.onEleventh = (A9.l_2)function1;
    this.onTwelfth = (A9.a_2)psaaText;
    this.onThirteenth = userProfile;
    this.onFourteenth = showConsentDialog;
    this.onFifteenth = agreementConsent;
    this.onSixteenth = agreementVersion;
    this.screenState = profileViewModel;
  }

  @Override 
  public final Object invoke(final Object composerArg, final Object changedArg) {
    final Composer composer = (Composer)composerArg;
    // The flags from x1_2.c(1) take the place of changedArg, so whatever the caller passes as the
    // second argument has no effect on the call.
    final int changed = x1_2.c(1);
    final Object onFirst = this.onFirst;
    final A9.l_2 onFourth = this.onFourth;
    final A9.l_2 onEighth = this.onEighth;
    final A9.l_2 onNinth = this.onNinth;
    final A9.l_2 onEleventh = this.onEleventh;
    final A9.a_2 onTwelfth = this.onTwelfth;
    final Function0 onSixteenth = this.onSixteenth;
    final ProfileViewModel screenState = this.screenState;

    // The A9-typed fields are cast back to Function0 here. The view model, composer and flags
    // follow the sixteen callbacks.
    ProfileScreenKt.ProfileScreen((Function0)onFirst, onSecond, this.onThird, (Function0)onFourth, onFifth, onSixth, onSeventh, (Function0)onEighth, (Function0)onNinth, onTenth, (Function0)onEleventh, (Function0)onTwelfth, onThirteenth, onFourteenth, this.onFifteenth, onSixteenth, screenState, composer, changed);
    return Unit.INSTANCE;
  }
}
