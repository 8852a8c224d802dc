package app.profile;

import android.content.Context;

import app.common.IntentUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each event runs the callback at a fixed constructor position, whatever the field is called. The
 * order is NavigateBack, ProfileSettings, BonusAdding, BonusHistory, Fallback, DrivewayHistory,
 * InsuranceHistory, Parking, Report and ServiceHistory. Context serves HandleLink, then come
 * Login, Vehicle, ProfileEditing, LoginWarning, BonusCard and Other.
 */
public final class EventDispatchLambda implements Function1 {
  public final Object onStart;
  public final Function0 onSearch;
  public final Function0 onFilter;
  public final A9.l_2 onRefresh;
  public final Function0 onSort;
  public final Function0 onClear;
  public final A9.l_2 onOpenMap;
  public final A9.l_2 onClose;
  public final Function0 onBack;
  public final A9.l_2 onHelp;
  public final Context context;
  public final A9.a_2 onCall;
  public final Function1 onMessage;
  public final Function0 onPhone;
  public final Function0 onShare;
  public final Function0 onSettings;
  public final Function0 onDone;

  public EventDispatchLambda(final Function0 onStart, final Function0 onSearch, final Function0 onFilter, final Function0 onRefresh, final Function0 onSort, final Function0 onClear, final Function0 onOpenMap, final Function0 onClose, final Function0 onBack, final Function0 onHelp, final Context context, final Function0 onCall, final Function1 onMessage, final Function0 onPhone, final Function0 onShare, final Function0 onSettings, final Function0 onDone) {
    this.onStart = onStart;
    this.onSearch = onSearch;
    this.onFilter = onFilter;
    // The fourth, seventh, eighth and tenth callbacks must be A9.l_2 instances and the twelfth an
    // A9.a_2 instance, or construction fails with ClassCastException.
    this.onRefresh = (A9.l_2)onRefresh;
    this.onSort = onSort;
    this.onClear = onClear;
    this.onOpenMap = (A9.l_2)onOpenMap;
    this.onClose = (A9.l_2)onClose;
    this.onBack = onBack;
    this.onHelp = (A9.l_2)onHelp;
    this.context = context;
    this.onCall = (A9.a_2)onCall;
    this.onMessage = onMessage;
    this.onPhone = onPhone;
    this.onShare = onShare;
    this.onSettings = onSettings;
    this.onDone = onDone;
  }

  @Override 
  public final Object invoke(final Object event) {

    final ProfileUiState.Event type = (ProfileUiState.Event)event;
    Intrinsics.checkNotNullParameter(type, "event");
    // Singleton events are matched with equals. HandleLink and NavigateToVehicle carry data and
    // are matched by type.
    if (type.equals(ProfileUiState.Event.NavigateBack.INSTANCE)) {
      ((Function0)this.onStart).invoke();
    } else if (type.equals(ProfileUiState.Event.NavigateToProfileSettings.INSTANCE)) {
      this.onSearch.invoke();
    } else if (type.equals(ProfileUiState.Event.NavigateToBonusAdding.INSTANCE)) {
      this.onFilter.invoke();
    } else if (type.equals(ProfileUiState.Event.NavigateToBonusHistory.INSTANCE)) {
      ((Function0)this.onRefresh).invoke();
    } else if (type.equals(ProfileUiState.Event.NavigateToFallback.INSTANCE)) {
      this.onSort.invoke();
    } else if (type.equals(ProfileUiState.Event.NavigateToDrivewayHistory.INSTANCE)) {
      this.onClear.invoke();
    } else if (type.equals(ProfileUiState.Event.NavigateToInsuranceHistory.INSTANCE)) {
      ((Function0)this.onOpenMap).invoke();
    } else if (type.equals(ProfileUiState.Event.NavigateToParking.INSTANCE)) {
      ((Function0)this.onClose).invoke();
    } else if (type.equals(ProfileUiState.Event.NavigateToReport.INSTANCE)) {
      this.onBack.invoke();
    } else if (type.equals(ProfileUiState.Event.NavigateToServiceHistory.INSTANCE)) {
      ((Function0)this.onHelp).invoke();
    } else if (type instanceof ProfileUiState.Event.HandleLink) {
      final String link = ((ProfileUiState.Event.HandleLink)type).link;
      IntentUtils.openUrl(this.context, link);
    } else if (type.equals(ProfileUiState.Event.NavigateToLogin.INSTANCE)) {
      ((Function0)this.onCall).invoke();
    } else if (type instanceof ProfileUiState.Event.NavigateToVehicle) {
      final Boolean moto = ((ProfileUiState.Event.NavigateToVehicle)type).moto;
      // The moto flag is passed unchanged to the one-argument callback.
      this.onMessage.invoke(moto);
    } else if (type.equals(ProfileUiState.Event.NavigateToProfileEditing.INSTANCE)) {
      this.onPhone.invoke();
    } else if (type.equals(ProfileUiState.Event.NavigateToLoginWarning.INSTANCE)) {
      this.onShare.invoke();
    } else if (type.equals(ProfileUiState.Event.NavigateToBonusCard.INSTANCE)) {
      this.onSettings.invoke();
    } else {
      // An event outside this list throws NoWhenBranchMatchedException, so a new Event type needs
      // its own branch here.
      if (!type.equals(ProfileUiState.Event.NavigateToOther.INSTANCE)) {
        throw new NoWhenBranchMatchedException();
      }
      this.onDone.invoke();
    }

    return Unit.INSTANCE;
  }
}
