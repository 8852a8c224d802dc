/*
 * Another action-coded click listener. The constructor stores a target and an integer code, and
 * onClick casts the target to the type that code needs and performs one step on it. Codes 1
 * through 5 only call d() on the OnBackPressedDispatcher of the target fragment's activity. Other
 * codes dismiss a target, invoke one, forward a color, toggle a list, dial a number, or queue a
 * travel request. As in ActionClickListener2, a single try block around the switch passes any
 * throwable back out unchanged through rethrow.
 */
package app.ui.handlers;

import app.model.BlockPostUser;
import app.model.RideCarModel;
import api.response.ZoneResponse;

import android.content.Intent;
import android.view.View;


import app.dashboard.ThunkPair;
import app.bonus.CallOrderFragment;
import app.ride.ActionCallback;
import app.ride.CarColorFragment;
import app.ride.CarDetailFragment;
import app.ride.CarLocationFragment2;
import app.ride.ServiceDetailFragment2;
import app.credit2.CreditFragment;
import app.insurance.InsuranceFragment;
import app.parking.ParkingFragment;
import app.orders.TabsFragment;
import app.holder.GsonUtils;
import photos.ServiceInWorkFragment;

import kotlin.jvm.internal.Intrinsics;


import app.repository.ApiRequests;

import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;

public final class DispatchClickListener2 implements View.OnClickListener {

    /**
     * Codes 6 and 7, and any other unlisted value, fall to default, which expects a
     * ServiceInWorkFragment.
     */
    private final int action;
    private final Object target;

    public DispatchClickListener2(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.action) {
                case 0:
                    ((AddVehicleCallback) this.target).dismiss();
                    return;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so codes 1 to 5 must fire only while their fragment is attached.
                case 1:
                    ((CallOrderFragment) this.target).requireActivity().getOnBackPressedDispatcher().d();
                    return;
                case 2:
                    ((InsuranceFragment) this.target).requireActivity().getOnBackPressedDispatcher().d();
                    return;
                case 3:
                    ((CreditFragment) this.target).requireActivity().getOnBackPressedDispatcher().d();
                    return;
                case 4:
                    ((TabsFragment) this.target).requireActivity().getOnBackPressedDispatcher().d();
                    return;
                case 5:
                    ((ParkingFragment) this.target).requireActivity().getOnBackPressedDispatcher().d();
                    return;
                // Code 8 invokes the target with null for both arguments.
                case 8:
                    ((ThunkPair) target).invoke(null, null);
                    return;
                case 9:
                    // Code 9 reads the color from the clicked view's content description, so each
                    // color view must carry one. A null description throws NullPointerException on
                    // toString.
                    String color = view.getContentDescription().toString();
                    ((CarColorFragment) target).selectColor(color);
                    return;
                case 10:
                    ServiceDetailFragment2 serviceFragment = (ServiceDetailFragment2) target;
                    // Code 10 dials the fragment's mobile field, the way ActionClickListener2 code
                    // 6 dials a subtitle. A null value means the click does nothing.
                    String str = serviceFragment.mobile;
                    if (str != null) {
                        serviceFragment.startActivity(Intent.getIntentOld("tel:" + str));
                        return;
                    }
                    return;
                case 11:
                    CarDetailFragment carDetailFragment = (CarDetailFragment) target;
                    View selectedList = carDetailFragment.getBinding().selectedList;
                    Intrinsics.checkNotNullExpressionValue(selectedList, "selectedList");
                    // Flips selectedList between VISIBLE (0) and GONE (8). An INVISIBLE list (4)
                    // is not 0, so it becomes VISIBLE.
                    selectedList.setVisibility(carDetailFragment.getBinding().selectedList.getVisibility() == 0 ? 8 : 0);
                    return;
                case 12:
                    CarLocationFragment2 locationFragment = (CarLocationFragment2) target;
                    ApiRequests apiRequests = ApiRequests.INSTANCE;
                    RideCarModel rideCarModel = locationFragment.car;
                    // Code 12 needs car, selectedItem, selectedZone and ApiRequests.token all set.
                    // Each checkNotNull throws NullPointerException on null before any request is
                    // built.
                    Intrinsics.checkNotNull(rideCarModel);
                    String vin = rideCarModel.getVin();
                    BlockPostUser blockPostUser = locationFragment.selectedItem;
                    Intrinsics.checkNotNull(blockPostUser);
                    String code = blockPostUser.getCode();
                    ZoneResponse zoneResponse = locationFragment.selectedZone;
                    Intrinsics.checkNotNull(zoneResponse);
                    String zoneCode = zoneResponse.getCode();
                    // ActionClickListener2 is not involved here: an ActionCallback built with code
                    // 1 on the same fragment receives the travel request's outcome.
                    ActionCallback actionCallback = new ActionCallback(locationFragment, 1);
                    ApiService api = ApiRequests.getApi();
                    String token = ApiRequests.token;
                    Intrinsics.checkNotNull(token);
                    // The request is queued, not run inline. Its outcome reaches `actionCallback`
                    // later, on the ApiCallbackWrapper path.
                    api.requestAllroundTravel(token, vin, code, zoneCode, 1, "inner_travel_allround").enqueue(new ApiCallbackWrapper<>(actionCallback, true));
                    return;
                default:
                    // Default opens the in-work service screen through the fragment's MainView.
                    GsonUtils.getMainView((ServiceInWorkFragment) this.target).openServiceInWork();
                    return;
            }
        } catch (Throwable thrown) {
            // Passes any throwable back out unchanged. Writing throw in front tells the compiler
            // this path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (from Intent.getIntentOld) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
