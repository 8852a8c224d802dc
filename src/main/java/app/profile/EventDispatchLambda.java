/*
 * Routes each ProfileUIState.Event to one side effect. The constructor stores sixteen callbacks
 * and a Context, and invoke compares the event against the known singleton events with equals,
 * running the callback that matches. Two events carry data and are matched by type instead:
 * HandleLink opens its link through IntentUtils with the stored Context, and NavigateToVehicle
 * passes its moto value to the one-argument callback. An event that matches no branch raises
 * NoWhenBranchMatchedException, so every event kind needs a branch here.
 */
package app.profile;

import android.content.Context;

import app.common.IntentUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatchLambda implements Function1 {
  /**
   * Held as Object and cast to Function0 at the call. It runs on NavigateBack; as with the other
   * fields, the event each callback serves is set by invoke's branches, not by the field name.
   */
  public final Object onStart;
  public final Function0 onSearch;
  public final Function0 onFilter;
  public final FunctionReferenceImpl onRefresh;
  public final Function0 onSort;
  public final Function0 onClear;
  public final FunctionReferenceImpl onOpenMap;
  public final FunctionReferenceImpl onClose;
  public final Function0 onBack;
  public final FunctionReferenceImpl onHelp;
  public final Context context;
  public final AdaptedFunctionReference onCall;
  /**
   * This is the only one-argument callback, and it receives the Boolean carried by
   * NavigateToVehicle.
   */
  public final Function1 onMessage;
  public final Function0 onPhone;
  public final Function0 onShare;
  public final Function0 onSettings;
  public final Function0 onDone;

  public EventDispatchLambda(final Function0 onStart, final Function0 onSearch, final Function0 onFilter, final Function0 onRefresh, final Function0 onSort, final Function0 onClear, final Function0 onOpenMap, final Function0 onClose, final Function0 onBack, final Function0 onHelp, final Context context, final Function0 onCall, final Function1 onMessage, final Function0 onPhone, final Function0 onShare, final Function0 onSettings, final Function0 onDone) {
    this.onStart = onStart;
    this.onSearch = onSearch;
    this.onFilter = onFilter;
    // The fourth, seventh, eighth and tenth callbacks must be FunctionReferenceImpl instances and the twelfth an
    // AdaptedFunctionReference instance, or construction fails with ClassCastException.
    this.onRefresh = (FunctionReferenceImpl)onRefresh;
    this.onSort = onSort;
    this.onClear = onClear;
    this.onOpenMap = (FunctionReferenceImpl)onOpenMap;
    this.onClose = (FunctionReferenceImpl)onClose;
    this.onBack = onBack;
    this.onHelp = (FunctionReferenceImpl)onHelp;
    // Kept only for HandleLink, where it is the Context handed to IntentUtils.openUrl.
    this.context = context;
    this.onCall = (AdaptedFunctionReference)onCall;
    this.onMessage = onMessage;
    this.onPhone = onPhone;
    this.onShare = onShare;
    this.onSettings = onSettings;
    this.onDone = onDone;
  }

  @Override 
  public final Object invoke(final Object event) {

    final ProfileUIState.Event type = (ProfileUIState.Event)event;
    // A null event passes the cast but fails this check before any callback runs.
    Intrinsics.checkNotNullParameter(type, "event");
    // Exactly one branch runs per call, or the call throws; no branch falls through to another.
    if (type.equals(ProfileUIState.Event.NavigateBack.INSTANCE)) {
      ((Function0)this.onStart).invoke();
    } else if (type.equals(ProfileUIState.Event.NavigateToProfileSettings.INSTANCE)) {
      this.onSearch.invoke();
    } else if (type.equals(ProfileUIState.Event.NavigateToBonusAdding.INSTANCE)) {
      this.onFilter.invoke();
    } else if (type.equals(ProfileUIState.Event.NavigateToBonusHistory.INSTANCE)) {
      ((Function0)this.onRefresh).invoke();
    } else if (type.equals(ProfileUIState.Event.NavigateToFallback.INSTANCE)) {
      this.onSort.invoke();
    } else if (type.equals(ProfileUIState.Event.NavigateToDrivewayHistory.INSTANCE)) {
      this.onClear.invoke();
    } else if (type.equals(ProfileUIState.Event.NavigateToInsuranceHistory.INSTANCE)) {
      ((Function0)this.onOpenMap).invoke();
    } else if (type.equals(ProfileUIState.Event.NavigateToParking.INSTANCE)) {
      ((Function0)this.onClose).invoke();
    } else if (type.equals(ProfileUIState.Event.NavigateToReport.INSTANCE)) {
      this.onBack.invoke();
    } else if (type.equals(ProfileUIState.Event.NavigateToServiceHistory.INSTANCE)) {
      ((Function0)this.onHelp).invoke();
    } else if (type instanceof ProfileUIState.Event.HandleLink) {
      final String link = ((ProfileUIState.Event.HandleLink)type).getLink();
      IntentUtils.openUrl(this.context, link);
    } else if (type.equals(ProfileUIState.Event.NavigateToLogin.INSTANCE)) {
      ((Function0)this.onCall).invoke();
    } else if (type instanceof ProfileUIState.Event.NavigateToVehicle) {
      // The moto value is forwarded unchanged, as a boxed Boolean, to onMessage.
      final Boolean moto = ((ProfileUIState.Event.NavigateToVehicle)type).getMoto();
      this.onMessage.invoke(moto);
    } else if (type.equals(ProfileUIState.Event.NavigateToProfileEditing.INSTANCE)) {
      this.onPhone.invoke();
    } else if (type.equals(ProfileUIState.Event.NavigateToLoginWarning.INSTANCE)) {
      this.onShare.invoke();
    } else if (type.equals(ProfileUIState.Event.NavigateToBonusCard.INSTANCE)) {
      this.onSettings.invoke();
    } else {
      // NavigateToOther is checked explicitly so that any event not listed above throws instead of
      // running onDone.
      if (!type.equals(ProfileUIState.Event.NavigateToOther.INSTANCE)) {
        throw new NoWhenBranchMatchedException();
      }
      this.onDone.invoke();
    }

    return Unit.INSTANCE;
  }
}
