/*
 * Runs one click action, chosen by the index fixed at construction, against a target held as a
 * plain Object. This lets it serve dialogs, fragments, an activity, a popup and other view types.
 * onClick casts the target to the type its branch needs, and a mismatched pair fails with
 * ClassCastException. Branches close a dialog after its callback, return a photo path from the
 * camera activity, go back, hide keyboards, switch a list mode or send a block-post pass request.
 * Indexes without a case, such as 6 or above 11, reach the default branch and need a
 * VehicleDetailFragment target.
 */
package app.ui.handlers;

import app.model.BlockPostUser;
import app.model.TransferCarTransit;
import app.repository.ApiRequests;
import app.ride.CarColorFragment;
import app.ride.PermissionsFragment;
import app.bonus.DispatchingAction;
import app.parking.ParkingInfoFragment;
import ui.service2.ServiceListFragment;
import app.news2.ActionCallback;
import app.ui.transit.TransitInfoFragment;
import app.ui.request.TransitListFragment;
import app.ui.request.VehicleDetailFragment;
import app.common.CommonUtilsKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;


import ru.zennetix.common.PopupView$DismissListener;
import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;
import ru.zennetix.ui.ect.CameraActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Typed as Object because case 3 uses an activity and cases 1, 2 and 7 use types that are not
     * fragments.
     */
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.caseIndex) {
            case 0:
                InfoDialogFragment it = (InfoDialogFragment) obj;
                // listenerCallback must be set before the dialog is clicked; if unset, the click
                // throws UninitializedPropertyAccessException and the dialog is not dismissed. The
                // callback runs before dismiss.
                DispatchingAction dispatchingAction = it.listenerCallback;
                if (dispatchingAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listenerCallback");
                    throw null;
                }
                dispatchingAction.invoke();
                it.dismiss();
                return;
            case 1:
                androidx.media3.ui.c_2.f_2 holder = (androidx.media3.ui.c_2.f_2) obj;
                // The holder's position decides the branch: 0 passes field g and 1 passes field i
                // to e, each together with view z. Any other position dismisses k. The getClass
                // calls throw only when z is null.
                int position = holder.b();
                androidx.media3.ui.c_2 controlView = holder.this$0;
                View view2 = controlView.z;
                if (position == 0) {
                    view2.getClass();
                    controlView.e(controlView.g, view2);
                    return;
                } else if (position == 1) {
                    view2.getClass();
                    controlView.e(controlView.i, view2);
                    return;
                } else {
                    controlView.k.dismiss();
                    return;
                }
            case 2:
                ((f6.l_2) obj).u();
                return;
            case 3:
                // Static read that only makes sure the activity class is initialized
                int i = CameraActivity.$r8$clinit;
                // Returns the captured photo to the starting activity. The absolute path goes into
                // the extras under the key path with result code -1 (RESULT_OK), and then the
                // activity finishes. A null photoFile throws before any result is set.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                CameraActivity cameraActivity = (CameraActivity) obj;
                File file = cameraActivity.photoFile;
                Intrinsics.checkNotNull(file);
                bundle.putString("path", file.getAbsolutePath());
                intent.putExtras(bundle);
                cameraActivity.setResult(-1, intent);
                cameraActivity.finish();
                return;
            case 4:
                ((ServiceListFragment) obj).requireActivity().onBackPressed();
                return;
            case 5:
                ((ParkingInfoFragment) obj).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 7:
                ((PopupView$DismissListener) obj).val$popup.dismiss();
                return;
            case 8:
                // Static read; the value is not used
                kotlin.Lazy lazyCache = CommonUtilsKt.lazyCache;
                CarColorFragment carColorFragment = (CarColorFragment) obj;
                // Hides the keyboard for the brand, model and colour inputs in turn before going
                // back, fetching requireActivity afresh for each.
                EditText editText = carColorFragment.getBinding().brandInput;
                FragmentActivity requireActivity = carColorFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                CommonUtilsKt.hideKeyboard(editText, requireActivity);
                EditText editText2 = carColorFragment.getBinding().modelInput;
                FragmentActivity requireActivity2 = carColorFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                CommonUtilsKt.hideKeyboard(editText2, requireActivity2);
                TextInputEditText editText3 = carColorFragment.getBinding().colorInput;
                FragmentActivity requireActivity3 = carColorFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                CommonUtilsKt.hideKeyboard(editText3, requireActivity3);
                carColorFragment.requireActivity().onBackPressed();
                return;
            case 9:
                ((PermissionsFragment) obj).requireActivity().onBackPressed();
                return;
            case 10:
                ((TransitInfoFragment) obj).requireActivity().onBackPressed();
                return;
            case 11:
                ((TransitListFragment) obj).setMode(1);
                return;
            default:
                VehicleDetailFragment vehicleDetailFragment = (VehicleDetailFragment) obj;
                // The action button is hidden (8, gone) before the request is built, so it cannot
                // be tapped again for this vehicle while the request is pending. The request sends
                // the vehicle's VIN and the pending block post's code.
                vehicleDetailFragment.getBinding().actionButton.setVisibility(8);
                ApiRequests.INSTANCE.getInstance();
                TransferCarTransit transferCarTransit = vehicleDetailFragment.vehicle;
                Intrinsics.checkNotNull(transferCarTransit);
                String vin = transferCarTransit.getVin();
                BlockPostUser blockPostUser = vehicleDetailFragment.pendingSelection;
                // With no pending selection, or one whose code is null, an empty code is sent
                // instead of null.
                String code = blockPostUser != null ? blockPostUser.getCode() : null;
                if (code == null) {
                    code = "";
                }
                // ActionCallback with index 2 handles the reply. A null vehicle or a null
                // ApiRequests.token throws from checkNotNull before the request is built.
                ActionCallback actionCallback = new ActionCallback(vehicleDetailFragment, 2);
                Intrinsics.checkNotNullParameter(vin, "vin");
                ApiService api = ApiRequests.getApi();
                String str = ApiRequests.token;
                Intrinsics.checkNotNull(str);
                ApiService.DefaultImpls.passBlockPost(api, str, 1, vin, code, null, 48)
                        .enqueue(new ApiCallbackWrapper<>(actionCallback, true));
                return;
        }
    }
}
