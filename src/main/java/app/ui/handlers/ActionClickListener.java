/*
 * Turns a view click into one fragment action picked by the integer fixed at construction, so one
 * listener class serves many screens. onClick casts the stored host to the fragment type its
 * branch expects. The branch then dismisses a dialog, shows an alert, navigates, toggles a view or
 * sends a delay report. Each index not named in the switch, negative ones included, falls to the
 * default branch, which treats the host as a settings-detail screen. Any Throwable raised along
 * the way reaches the caller unchanged through rethrow, and no state is kept between clicks beyond
 * the two final fields.
 */
package app.ui.handlers;

import app.common.BundleUtils;
import app.common.StringUtils;
import app.model.BlockPostUser;
import app.model.TransferCarTransit;
import app.navigation.FragmentNavigation;
import app.repository.ApiRequests;
import app.ui.adapter.CategoryAdapter;
import app.ui.callbacks.FragmentActionCallback;
import app.ui.cars.BarrierFragment;
import app.ride.CarColorFragment;
import app.ride.CarLocationFragment2;
import app.ui.cars.CarSearchFragment;
import app.ride.OtherCarsFragment;
import app.ride.ServiceDetailFragment2;
import app.ui.cars.TransitActionCallback;
import app.ui.dispatch.DispatchFragment;
import app.insurance.InsuranceDetailFragment;
import app.parking.ParkingMenuFragment;
import app.ui.photos.AttachedPhotosFragment;
import app.ui.settings.SettingsDetailFragment;
import app.ui.settings.SettingsFragment;
import app.ui.status.StatusFragment;
import app.ui.transit.TransitDetailsFragment;
import app.ui.request.VinInputFragment;
import app.common.CommonUtilsKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.base.Analytics;
import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;


public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. The host passed with it must be an instance of the
     * type that branch casts to, or the click ends in a ClassCastException.
     */
    public final int caseIndex;
    /**
     * The fragment every branch acts on. It is cast anew on each click, so one listener instance
     * stays tied to one screen type.
     */
    public final Fragment host;

    public ActionClickListener(Fragment fragment, int i) {
        this.caseIndex = i;
        this.host = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The try only funnels every Throwable to rethrow, so callers see the original exception
        // object rather than a wrapper.
        try {
            // Never changed after this line. Case 15 uses it as the visible state (0) that it
            // switches a non-visible list back to.
            int visibility = 0;
            Fragment fragment = this.host;
            switch (this.caseIndex) {
                case 0:
                    // Reports FALSE to the dialog's result callback before dismissing, so the
                    // callback gets the answer before the dialog closes. DispatchClickListener
                    // case 0 is the matching path that reports TRUE.
                    ChangeDialogFragment changeDialog = (ChangeDialogFragment) fragment;
                    changeDialog.resultCallback.invoke(Boolean.FALSE);
                    changeDialog.dismiss();
                    return;
                case 1:
                    // Builds the arguments for a one-button alert from two fixed strings under the
                    // keys text and button. It then shows the alert through the photos fragment's
                    // parent fragment manager under the tag AlertInfoOk.
                    Bundle infoBundle = BundleUtils.bundleOf("text",
                            "\u041d\u0435\u0442 \u043f\u0440\u0438\u043a\u0440\u0435\u043f\u043b\u0435\u043d\u043d\u044b\u0445 \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u0439",
                            "button", "\u041e\u043a");
                    AlertInfoOkFragment alertInfoOk = new AlertInfoOkFragment();
                    alertInfoOk.setArguments(infoBundle);
                    alertInfoOk.show(((AttachedPhotosFragment) fragment).getParentFragmentManager(), "AlertInfoOk");
                    return;
                case 2:
                    ((DispatchFragment) fragment).requireActivity().onBackPressed();
                    return;
                case 3:
                    // Creates the shared Analytics instance on first use, before the static
                    // logEvent call. Case 4 and DispatchClickListener case 2 repeat the same
                    // check.
                    if (Analytics.instance == null) {
                        Analytics.instance = new Analytics();
                    }
                    Analytics.logEvent(Analytics.ArchiveEvent.DTP_REMEMBER_CLICK);
                    FragmentNavigation.router((InsuranceDetailFragment) fragment).openAccidentReminder();
                    return;
                case 4:
                    if (Analytics.instance == null) {
                        Analytics.instance = new Analytics();
                    }
                    Analytics.logEvent(Analytics.ArchiveEvent.PARKING_INF_NIGHT_CLICK);
                    FragmentNavigation.router((ParkingMenuFragment) fragment).openParkingNightInfo();
                    return;
                case 9:
                    ((StatusFragment) fragment).requireActivity().getOnBackPressedDispatcher().d();
                    return;
                case 10:
                    // Static read; the value is not used
                    kotlin.Lazy lazyCache = CommonUtilsKt.lazyCache;
                    // Hides the search keyboard first and only then calls d on the back-press
                    // dispatcher. checkNotNullExpressionValue throws if requireActivity yields
                    // null.
                    CarSearchFragment carSearchFragment = (CarSearchFragment) fragment;
                    SearchView searchView = carSearchFragment.getBinding().searchView;
                    FragmentActivity searchActivity = carSearchFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(searchActivity, "requireActivity(...)");
                    CommonUtilsKt.hideSearchKeyboard(searchView, searchActivity);
                    carSearchFragment.requireActivity().getOnBackPressedDispatcher().d();
                    return;
                case 11:
                    // The tapped view's content description carries the colour value passed to
                    // selectColor. A view without a description makes getContentDescription return
                    // null, and toString then throws.
                    String description = view.getContentDescription().toString();
                    ((CarColorFragment) fragment).selectColor(description);
                    return;
                case 12:
                    FragmentNavigation.router((OtherCarsFragment) fragment).openNextScreen();
                    return;
                case 13:
                    // Dials only when details are loaded and a phone extension is set; if either
                    // is null, the click does nothing. The extension is appended after the comma
                    // of the fixed tel: URI, so an extension of 123 gives the number followed by
                    // ,123.
                    ServiceDetailFragment2 serviceDetail = (ServiceDetailFragment2) fragment;
                    if (serviceDetail.details != null) {
                        String extension = serviceDetail.phoneExtension;
                        if (extension != null) {
                            serviceDetail.startActivity(Intent.getIntentOld("tel:+70000000000,".concat(extension)));
                        }
                    }
                    return;
                case 14:
                    // currentRide is a late-initialised field. If it is still null, the click
                    // fails with UninitializedPropertyAccessException and no alert is shown.
                    BarrierFragment barrierFragment = (BarrierFragment) fragment;
                    BlockPostUser currentRide = barrierFragment.currentRide;
                    if (currentRide == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentRide");
                        throw null;
                    }
                    // The prompt joins a fixed prefix, the ride's name and a question mark. A ride
                    // named Gate 2 yields the prefix, then Gate 2, then ?.
                    String text = StringUtils.concat("\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0448\u043b\u0430\u0433\u0431\u0430\u0443\u043c ",
                            currentRide.getName(), "?");
                    // Index 12 chooses which action FragmentActionCallback runs when the alert's
                    // OK is pressed. The cancel side gets no callback.
                    FragmentActionCallback barrierCallback = new FragmentActionCallback(barrierFragment, 12);
                    Intrinsics.checkNotNullParameter(text, "text");
                    Bundle alertBundle = BundleUtils.bundleOf("text", text, "button", "\u041e\u043a");
                    AlertCancelCallbackFragment alertCancelCallback = new AlertCancelCallbackFragment();
                    alertCancelCallback.okCallback = barrierCallback;
                    alertCancelCallback.cancelCallback = null;
                    alertCancelCallback.setArguments(alertBundle);
                    alertCancelCallback.show(barrierFragment.getParentFragmentManager(), "AlertCancelCallback");
                    return;
                case 15:
                    // Toggles the block list only when three things hold: the centre name is
                    // non-empty, it differs from the fixed loading text, and the adapter holds
                    // more than one item.
                    CarLocationFragment2 carLocationFragment2 = (CarLocationFragment2) fragment;
                    CharSequence centerText = carLocationFragment2.getBinding().centerName.getText();
                    Intrinsics.checkNotNullExpressionValue(centerText, "getText(...)");
                    if (centerText.length() != 0
                            && !Intrinsics.areEqual(carLocationFragment2.getBinding().centerName.getText(), "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430")) {
                        CategoryAdapter centerAdapter = carLocationFragment2.centerAdapter;
                        if (centerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("centerAdapter");
                            throw null;
                        }
                        if (centerAdapter.items.size() > 1) {
                            View blockList = carLocationFragment2.getBinding().blockList;
                            Intrinsics.checkNotNullExpressionValue(blockList, "blockList");
                            View blockList2 = carLocationFragment2.getBinding().blockList;
                            Intrinsics.checkNotNullExpressionValue(blockList2, "blockList");
                            // A visible list (0) becomes gone (8), and any other state, invisible
                            // included, becomes visible. So a list that starts visible or gone is
                            // back where it began after two clicks.
                            blockList.setVisibility(blockList2.getVisibility() == 0 ? 8 : visibility);
                        }
                    }
                    return;
                case 16:
                    ((TransitDetailsFragment) fragment).requireActivity().onBackPressed();
                    return;
                case 17:
                    VinInputFragment vinInputFragment = (VinInputFragment) fragment;
                    // Static read; the value is not used
                    kotlin.Lazy lazyCache2 = CommonUtilsKt.lazyCache;
                    // Both text fields get their keyboards hidden before the reason is checked,
                    // whatever the outcome.
                    TextInputEditText reasonInput = vinInputFragment.getBinding().reasonInput;
                    FragmentActivity reasonActivity = vinInputFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(reasonActivity, "requireActivity(...)");
                    CommonUtilsKt.hideKeyboard(reasonInput, reasonActivity);
                    TextInputEditText commentInput = vinInputFragment.getBinding().commentInput;
                    FragmentActivity commentActivity = vinInputFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(commentActivity, "requireActivity(...)");
                    CommonUtilsKt.hideKeyboard(commentInput, commentActivity);
                    // An empty reason stops submission with a short toast (length 0). The comment
                    // field may be empty.
                    if (String.valueOf(vinInputFragment.getBinding().reasonInput.getText()).length() == 0) {
                        Toast.makeText(vinInputFragment.requireContext(),
                                "\u041f\u0440\u0438\u0447\u0438\u043d\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0443\u043a\u0430\u0437\u0430\u043d\u0430",
                                0).show();
                    } else {
                        // The returned instance is not used.
                        ApiRequests.INSTANCE.getInstance();
                        TransferCarTransit transit = vinInputFragment.transit;
                        Intrinsics.checkNotNull(transit);
                        String vin = transit.getVin();
                        // Date and time both come from the fragment's calendar. formatDate gives
                        // the date part, and HH:mm plus :00 gives the time, so 14:05 is sent as
                        // 14:05:00.
                        Calendar calendar = vinInputFragment.calendar;
                        Date time = calendar.getTime();
                        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                        String date = CommonUtilsKt.formatDate(time);
                        Date time1 = calendar.getTime();
                        Intrinsics.checkNotNullExpressionValue(time1, "getTime(...)");
                        String hours = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time1);
                        Intrinsics.checkNotNullExpressionValue(hours, "format(...)");
                        String reason = String.valueOf(vinInputFragment.getBinding().reasonInput.getText());
                        String comment = String.valueOf(vinInputFragment.getBinding().commentInput.getText());
                        // TransitActionCallback with index 2 receives the response through
                        // ApiCallbackWrapper. A null transit or a null ApiRequests.token throws
                        // from checkNotNull before any request is built.
                        TransitActionCallback transitCallback = new TransitActionCallback(vinInputFragment, 2);
                        Intrinsics.checkNotNullParameter(vin, "vin");
                        ApiService api = ApiRequests.getApi();
                        String token = ApiRequests.token;
                        Intrinsics.checkNotNull(token);
                        // An empty VIN is sent as null rather than as an empty string. The
                        // resulting call is handed to enqueue together with the wrapped callback.
                        ApiService.DefaultImpls.reportDelay(api, token, 1, vin.length() == 0 ? null : vin, null, date,
                                hours.concat(":00"), reason, comment, 536).enqueue(new ApiCallbackWrapper<>(transitCallback, true));
                    }
                    return;
                case 18:
                    ((SettingsFragment) fragment).requireActivity().getOnBackPressedDispatcher().d();
                    return;
                // Reached by every index without its own case: 5 to 8, anything above 18 and
                // negatives. All of these must come with a SettingsDetailFragment host.
                default:
                    ((SettingsDetailFragment) fragment).requireActivity().getOnBackPressedDispatcher().d();
                    return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
