/*
 * Dispatches clicks by action code to one of several screens, casting an untyped target in each
 * branch. Branches dismiss a target, record an analytics event before calling openBonusAdd, launch
 * camera or barcode-scan activities for a result, and toggle a search results panel while
 * resetting its search state. Others queue a travel request for a car, or check a comment and then
 * send a travel permission with it. No catch surrounds the switch, so exceptions leave onClick
 * unchanged.
 */
package app.ui.handlers;

import A9.M_2;

import app.model.Manager;
import app.model.OtherCar;
import app.model.ZoneOutModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import app.ui.adapter.ManagerListAdapter;
import app.bonus.BonusHistoryFragment;
import app.bundles.BundleUtils;
import ui.service2.ViewCallback;
import app.ride.CarInfoFragment;
import app.ride.ServiceDetailFragment;
import app.common.CommonUtilsKt;
import app.credit.PermissionCallback;
import app.news2.DetailFragment;
import app.ui.request.VehicleActFragment;
import app.holder.GsonUtils;
import photos.OrdersFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import ru.zennetix.base.Analytics;
import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;
import ru.zennetix.ui.ect.CameraActivity;
import ru.zennetix.ui.ect.ScanBarcodeActivity;

import network.ApiCall;

import app.repository.ApiRequests;

public final class ScreenClickListener implements View.OnClickListener {

    /**
     * Codes 2 and 3, and any other unlisted value, fall to default, which expects an
     * OrdersFragment.
     */
    private final int action;
    private final Object target;

    public ScreenClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Code 7 replaces this with the trimmed comment. It stays empty when the input is empty or
        // only whitespace.
        String str = "";
        switch (this.action) {
            case 0:
                ((ColleagueDetailsViewModel) target).dismiss();
                return;
            case 1:
                // Creates Analytics.instance if it is absent, so track has an instance to use.
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                Analytics.track(Analytics.ArchiveEvent.BONUS_HISTORY_ADD_CLICK);
                GsonUtils.getMainView((BonusHistoryFragment) target).openBonusAdd();
                return;
            case 4:
                // Code 4 launches CameraActivity from the wrapped VehicleActFragment with request
                // code 244, the same code ActionClickListener2 code 0 uses for a different
                // fragment.
                Fragment vehicleActFragment = (VehicleActFragment) ((M_2) target).a;
                Context contextRequireContext = vehicleActFragment.requireContext();
                vehicleActFragment.startActivityForResult(new Intent(contextRequireContext, (Class<?>) CameraActivity.class), 244);
                return;
            case 5:
                DetailFragment detailFragment = (DetailFragment) target;
                // Code 5 toggles resultsPanel. Both directions clear selectedItem, cancel any
                // pending manager lookup and empty the adapter, so nothing from an earlier search
                // remains. Only opening the panel also clears searchInput.
                if (detailFragment.getBinding().resultsPanel.getVisibility() == 0) {
                    detailFragment.getBinding().resultsPanel.setVisibility(8);
                    detailFragment.selectedItem = null;
                    ApiCall<List<Manager>> pendingCall = detailFragment.pendingItems;
                    if (pendingCall != null) {
                        pendingCall.cancel();
                    }
                    ManagerListAdapter managerListAdapter = detailFragment.adapter;
                    if (managerListAdapter != null) {
                        managerListAdapter.managers.clear();
                        managerListAdapter.notifyDataChanged();
                        return;
                    }
                    return;
                }
                detailFragment.getBinding().resultsPanel.setVisibility(0);
                detailFragment.selectedItem = null;
                ApiCall<List<Manager>> pendingCall2 = detailFragment.pendingItems;
                if (pendingCall2 != null) {
                    pendingCall2.cancel();
                }
                ManagerListAdapter managerListAdapter2 = detailFragment.adapter;
                if (managerListAdapter2 != null) {
                    managerListAdapter2.managers.clear();
                    managerListAdapter2.notifyDataChanged();
                }
                detailFragment.getBinding().searchInput.setText("");
                return;
            case 6:
                CarInfoFragment carInfoFragment = (CarInfoFragment) target;
                // Code 6 hides the panel before anything else. Each of the two reads of car throws
                // Kotlin's uninitialized-property error if car is unset, and in that case no
                // request is queued.
                carInfoFragment.getBinding().panel.setVisibility(8);
                ApiRequests apiRequests = ApiRequests.INSTANCE;
                OtherCar otherCar = carInfoFragment.car;
                if (otherCar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("car");
                    throw null;
                }
                String code = otherCar.getCode();
                OtherCar otherCar2 = carInfoFragment.car;
                if (otherCar2 != null) {
                    String carNumb = otherCar2.getCarNumb();
                    ViewCallback viewCallback = new ViewCallback(carInfoFragment, 2);
                    ApiService api = ApiRequests.getApi();
                    String token = ApiRequests.token;
                    Intrinsics.checkNotNull(token);
                    // The request is queued, and ViewCallback built with code 2 on the fragment
                    // receives the outcome.
                    api.requestSpecTechTravel(token, code, carNumb, 2, "inner_travel_specTech").enqueue(new ApiCallbackWrapper<>(viewCallback, true));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("car");
                    throw null;
                }
            case 7:
                ServiceDetailFragment serviceFragment = (ServiceDetailFragment) target;
                kotlin.Lazy bindingExt = CommonUtilsKt.lazyCache;
                TextInputEditText input = serviceFragment.getBinding().input;
                FragmentActivity activity = serviceFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // Code 7 hides the keyboard and clears focus first, so both happen even when the
                // check below stops the send.
                CommonUtilsKt.hideKeyboard(input, activity);
                serviceFragment.getBinding().input.clearFocus();
                Editable text = serviceFragment.getBinding().input.getText();
                // Trims only when there is text. For example, "  ok " becomes "ok", while "   "
                // trims to "" and leads to the dialog below.
                if (text != null && text.length() != 0) {
                    Editable text2 = serviceFragment.getBinding().input.getText();
                    Intrinsics.checkNotNull(text2);
                    str = StringsKt.trim(text2.toString()).toString();
                }
                // An empty comment shows an info dialog and sends nothing.
                if (str.length() == 0) {
                    Bundle bundle = BundleUtils.bundleOf("text", "Заполните комментарий", "button", "Ок");
                    AddVehicleCallback addVehicleCallback = new AddVehicleCallback();
                    addVehicleCallback.setArguments(bundle);
                    addVehicleCallback.show(serviceFragment.getParentFragmentManager(), "AlertInfoOk");
                    return;
                }
                ApiRequests apiRequests2 = ApiRequests.INSTANCE;
                ZoneOutModel zoneOutModel = serviceFragment.service;
                if (zoneOutModel != null) {
                    // service must be set. Its docNumb and the trimmed comment go to
                    // sendTravelPermission, with PermissionCallback code 6 handling the result.
                    ApiRequests.sendTravelPermission(zoneOutModel.getDocNumb(), str, new PermissionCallback(serviceFragment, 6));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("service");
                    throw null;
                }
            default:
                // Default launches ScanBarcodeActivity for a result under request code 299.
                Fragment ordersFragment = (OrdersFragment) target;
                Context contextRequireContext2 = ordersFragment.requireContext();
                ordersFragment.startActivityForResult(new Intent(contextRequireContext2, (Class<?>) ScanBarcodeActivity.class), 299);
                return;
        }
    }
}
