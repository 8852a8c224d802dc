/*
 * Serves as one click listener for many screens: id picks the case and arg is cast to the
 * fragment, adapter or view that case works on. Most cases read state from that object, may log an
 * analytics event, and then open a screen through MainView or go back through the activity. Case 6
 * checks the vehicle form, hides the keyboard on three inputs, and either sends an addCar request
 * or shows a dialog asking for the missing comment.
 */
package app.insurance;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.internal.Intrinsics;

import app.ui.adapter.ManagerListAdapter;
import app.repository.ApiRequests;
import app.bundle.BundleUtils;
import app.common.CommonUtilsKt;
import app.ui.handlers.SimpleDialogFragment;
import app.news2.DetailFragment;
import app.news2.DocumentsFragment;
import app.news2.KindCallback;
import app.holder.GsonUtils;
import app.log.Logger2;
import app.model.BlockPostUser;
import app.model.InsuranceHistory;
import app.parking.ParkingFragment;
import app.ride.CarColorFragment;
import app.ride.ServiceDetailFragment2;
import app.search.SearchField;
import app.text.MessageFormatter;

import kotlin.Lazy;

import ru.zennetix.base.Analytics;
import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;

import ui.main.MainView;

public final class ClickHandler implements View.OnClickListener {
    public final Object arg;
    public final int id;

    public ClickHandler(Object arg, int id) {
        this.id = id;
        this.arg = arg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.arg;
        switch (this.id) {
            case 0:
                // The shared Analytics instance is created on first use so that later calls find
                // it.
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                InsuranceDetailFragment insuranceDetailFragment = (InsuranceDetailFragment) obj;
                InsuranceHistory insuranceHistory = insuranceDetailFragment.insurance;
                // insurance must be set before this click; each of the three reads below throws if
                // it is still unset.
                if (insuranceHistory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("insurance");
                    throw null;
                }
                String type = insuranceHistory.getType();
                Intrinsics.checkNotNullParameter(type, "name");
                // The event name is the insurance type plus a suffix; a type of "CAR" gives
                // "CAR-DURATION-CLICK".
                String event = type.concat("-DURATION-CLICK");
                Logger2.sink.log(MessageFormatter.concat("Analitycs: log - ", event));
                YandexMetrica.reportEvent(event);
                MainView mainView = GsonUtils.mainView(insuranceDetailFragment);
                InsuranceHistory insuranceHistory2 = insuranceDetailFragment.insurance;
                if (insuranceHistory2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("insurance");
                    throw null;
                }
                String type2 = insuranceHistory2.getType();
                InsuranceHistory insuranceHistory3 = insuranceDetailFragment.insurance;
                if (insuranceHistory3 != null) {
                    mainView.openInsuranceDuration(type2, insuranceHistory3.toVehicleInfo());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("insurance");
                    throw null;
                }
            case 1:
                SearchField searchField = (SearchField) obj;
                EditText editText = searchField.editText;
                // Without an edit text nothing happens, and onTextCleared is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Listeners are notified only after the text has been cleared, so they see an
                    // empty field.
                    searchField.onTextCleared();
                    return;
                }
                return;
            case 2:
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                Analytics.logEvent(Analytics.ArchiveEvent.PARKING_DOCS_CLICK);
                GsonUtils.mainView((ParkingFragment) obj).openParkingDocs();
                return;
            case 3:
                ((ManagerListAdapter) obj).listener.getClass();
                return;
            case 4:
                Lazy lazyCache = CommonUtilsKt.lazyCache;
                DetailFragment detailFragment = (DetailFragment) obj;
                TextInputEditText textInputEditText = detailFragment.getBinding().inputField;
                FragmentActivity requireActivity = detailFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The keyboard is hidden before going back, so it does not stay on top of the
                // previous screen.
                CommonUtilsKt.hideKeyboard(textInputEditText, requireActivity);
                detailFragment.requireActivity().onBackPressed();
                return;
            case 5:
                ((DocumentsFragment) obj).requireActivity().onBackPressed();
                return;
            case 6:
                CarColorFragment carColorFragment = (CarColorFragment) obj;
                // Nothing happens when validateInput returns false; the method is trusted to
                // report any problem itself.
                if (carColorFragment.validateInput()) {
                    Lazy lazyCache2 = CommonUtilsKt.lazyCache;
                    EditText editText2 = carColorFragment.getBinding().numberInput;
                    FragmentActivity requireActivity2 = carColorFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    // The keyboard is hidden for the number, letters and comment inputs in turn,
                    // so it closes whichever of them had focus.
                    CommonUtilsKt.hideKeyboard(editText2, requireActivity2);
                    EditText editText3 = carColorFragment.getBinding().lettersInput;
                    FragmentActivity requireActivity3 = carColorFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                    CommonUtilsKt.hideKeyboard(editText3, requireActivity3);
                    TextInputEditText textInputEditText2 = carColorFragment.getBinding().commentInput;
                    FragmentActivity requireActivity4 = carColorFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                    CommonUtilsKt.hideKeyboard(textInputEditText2, requireActivity4);
                    Editable text2 = carColorFragment.getBinding().commentInput.getText();
                    String obj2 = text2 != null ? text2.toString() : null;
                    // An empty or missing comment does not send a request and shows an info dialog
                    // instead.
                    if (obj2 != null && obj2.length() != 0) {
                        ApiRequests apiRequests = ApiRequests.INSTANCE;
                        BlockPostUser blockPostUser = carColorFragment.blockPostUser;
                        // blockPostUser, carType, carColor and the API token must all be set by
                        // now; any null throws a NullPointerException before the call is queued.
                        Intrinsics.checkNotNull(blockPostUser);
                        String code = blockPostUser.getCode();
                        // The plate string wraps the typed number in fixed text; a number of "123"
                        // gives "X 123 XX 111".
                        String str2 = "X " + carColorFragment.getBinding().numberInput.getText() + " XX 111";
                        String str3 = carColorFragment.carType;
                        Intrinsics.checkNotNull(str3);
                        String str4 = carColorFragment.carColor;
                        Intrinsics.checkNotNull(str4);
                        String valueOf = String.valueOf(carColorFragment.getBinding().commentInput.getText());
                        KindCallback kindCallback = new KindCallback(carColorFragment, 1);
                        Intrinsics.checkNotNullParameter(code, "code");
                        Intrinsics.checkNotNullParameter(str2, "num");
                        ApiService api = ApiRequests.getApi();
                        String str5 = ApiRequests.token;
                        Intrinsics.checkNotNull(str5);
                        // The request is queued asynchronously, and the reply goes to a
                        // KindCallback bound to this fragment, wrapped in ApiCallbackWrapper with
                        // true.
                        api.addCar(str5, code, str2, str3, str4, valueOf, 1, "inner_travel_specTech").enqueue(new ApiCallbackWrapper<>(kindCallback, true));
                        return;
                    }
                    Bundle arguments = BundleUtils.textBundle("text", "Введите комментарий", "button", "Ок");
                    SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                    simpleDialogFragment.setArguments(arguments);
                    simpleDialogFragment.show(carColorFragment.getParentFragmentManager(), "AlertInfoOk");
                    return;
                }
                return;
            default:
                ((ServiceDetailFragment2) obj).getBinding().actionButton.callOnClick();
                return;
        }
    }
}
