/*
 * Routes view clicks to one of several screen actions chosen when the listener is built. onClick
 * switches on the stored case number, casts the stored target to the type that case needs, and
 * runs a back navigation, a color selection, a list refresh or a network request. Numbers without
 * their own case, such as 3, 4, anything above 7 and negatives, fall to the vehicle-details
 * request.
 */
package app.bonus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import app.model.ZoneOutModel;
import app.model.TransferCarTransit;

import app.ride.CarColorFragment;
import app.ui.request.TransitListFragment;
import app.ui.request.VehicleDetailFragment;
import app.ride.ZoneServiceFragment;

import app.ui.service2.ServiceDetailFragment;

import app.common.CommonUtilsKt;

import app.news2.KindCallback;

import app.credit2.ResultCallback;

import app.repository.ApiRequests;


import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Click listener that runs one of several actions; {@code caseId} selects the action and
 * {@code target} is the object it works on.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * No case 3 or 4 exists, so those values run the default branch like any other unlisted
     * number.
     */
    public final int caseId;
    public final Object target;

    /**
     * Arguments arrive as (target, caseId), the reverse of the field order.
     */
    public DispatchingClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object receiver = this.target;
        switch (caseId) {
            case 0:
                ((FeedbackFragment) receiver).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 1:
                androidx.media3.ui.c_2.a((androidx.media3.ui.c_2) receiver);
                return;
            case 2:
                ((ServiceDetailFragment) receiver).requireActivity().onBackPressed();
                return;
            case 5: {
                // The clicked view's content description is used as the color key; a view without
                // one makes toString() throw NullPointerException.
                String colorDescription = view.getContentDescription().toString();
                ((CarColorFragment) receiver).selectColor(colorDescription);
                return;
            }
            case 6: {
                ZoneServiceFragment zoneServiceFragment = (ZoneServiceFragment) receiver;
                ApiRequests instance = ApiRequests.INSTANCE;
                ZoneOutModel service = zoneServiceFragment.service;
                // An unset service raises UninitializedPropertyAccessException; the throw null
                // after it is never reached because that Kotlin intrinsic always throws.
                if (service == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("service");
                    throw null;
                }
                // Sends the zone transfer number with 0 as the second argument and a KindCallback
                // built from this fragment with case 2.
                ApiRequests.sendPermission(service.getZoneTransferNum(), 0, new KindCallback(zoneServiceFragment, 2));
                return;
            }
            case 7: {
                Lazy lazyCache = CommonUtilsKt.lazyCache;
                TransitListFragment transitListFragment = (TransitListFragment) receiver;
                TextInputEditText editText = transitListFragment.getBinding().editText;
                FragmentActivity requireActivity = transitListFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The keyboard is dismissed first, and only then does onRefresh reload the list.
                CommonUtilsKt.hideKeyboard(editText, requireActivity);
                transitListFragment.onRefresh();
                return;
            }
            default: {
                // Reached for case 3, case 4, negatives and any number above 7.
                VehicleDetailFragment vehicleDetailFragment = (VehicleDetailFragment) receiver;
                vehicleDetailFragment.getClass();
                ApiRequests.INSTANCE.prepare();
                TransferCarTransit transferCarTransit = vehicleDetailFragment.vehicle;
                // A null vehicle or a null token makes checkNotNull throw before the request; the
                // VIN itself must also be non-null.
                Intrinsics.checkNotNull(transferCarTransit);
                String vin = transferCarTransit.getVin();
                ResultCallback resultCallback = new ResultCallback(vehicleDetailFragment, 8);
                Intrinsics.checkNotNullParameter(vin, "vin");
                ApiService apiService = ApiRequests.getApi();
                String token = ApiRequests.token;
                Intrinsics.checkNotNull(token);
                // The call is queued with ResultCallback case 8 for this fragment, and onClick
                // returns without waiting for a reply.
                apiService.getCarDetailsByVin(token, 1, vin, "inner_travel_demozone_act_item").enqueue(new ApiCallbackWrapper<>(resultCallback, true));
                return;
            }
        }
    }
}
