/*
 * Routes a view click to one of several screen actions chosen by an integer fixed at construction,
 * casting the stored target to the type that action needs. Most branches close a dialog or leave a
 * screen; the others reset a camera capture view, apply a colour, clear a player track type, or
 * send an API request whose result goes to a callback. The kind and the target must match, because
 * a mismatched pair fails with a ClassCastException only when the view is clicked. Any kind not
 * listed falls to the TransitListFragment branch.
 */
package app.ui.click;

import kotlin.jvm.internal.Intrinsics;

import app.model.TransferCarOrder;

import app.ui.handlers.InfoDialogFragment;

import app.ui.handlers2.OrderDetailFragment;

import app.bonus.AccidentMemoryFragment;

import player.SessionConfig;

import player.TrackSettings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.c_2;

import com.google.android.material.textfield.TextInputEditText;

import app.credit2.ResultCallback;

import lang.UiHelperType;

import app.insurance.ApproveFragment;

import app.common.CommonUtilsKt;

import app.ride.CarColorFragment;
import app.ride.CarDetailFragment;

import app.ui.request.DemozoneRequestFragment;
import app.ui.request.VinInputFragment;
import app.ui.request.TransitListFragment;

import app.repository.ApiRequests;


import ru.zennetix.data.network.ApiCallback;
import ru.zennetix.data.network.ApiService;
import ru.zennetix.ui.ect.CameraActivity;


/** Click listener that runs one of several actions on {@code target}, selected by {@code kind}. */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int kind;
    /**
     * The object the selected branch acts on; its runtime type must be the one that branch casts
     * to.
     */
    public final Object target;

    public SwitchClickListener(Object ref, int kind) {
        this.kind = kind;
        this.target = ref;
    }

    @Override
    public final void onClick(View view) {
        int webViewState;
        Object ref = this.target;
        switch (this.kind) {
            // Kind 1 only dismisses the dialog fragment.
            case 1:
                ((InfoDialogFragment) ref).dismiss();
                return;
            // Kinds 2 and 3 call d() on the host activity's OnBackPressedDispatcher;
            // requireActivity throws if the fragment is no longer attached.
            case 2:
                ((OrderDetailFragment) ref).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 3:
                ((AccidentMemoryFragment) ref).requireActivity().getOnBackPressedDispatcher().d();
                return;
            // Hides the soft keyboard for the input field first, then leaves through the same
            // dispatcher call as kinds 2 and 3.
            case 4:
                UiHelperType uiHelper = CommonUtilsKt.lazyCache;
                ApproveFragment approveFragment = (ApproveFragment) ref;
                TextInputEditText input = approveFragment.getBinding().inputField;
                FragmentActivity requireActivity = approveFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                CommonUtilsKt.hideKeyboard(input, requireActivity);
                approveFragment.requireActivity().getOnBackPressedDispatcher().d();
                return;
            // Acts only when a player session exists and reports command 29 as available: it
            // rebuilds the track settings with track type 3 cleared and defaults applied, then
            // calls dismiss on k. Otherwise the click does nothing.
            case 5:
                c_2 controlView = ((c_2.i_2) ref).this$0$;
                SessionConfig options = controlView.t0;
                if (options != null && options.isCommandAvailable(29)) {
                    TrackSettings volume = controlView.t0.getTrackSettings();
                    controlView.t0.setTrackSettings(volume.toBuilder().clearTrackType(3).applyDefaults().build());
                    controlView.k.dismiss();
                }
                return;
            // Drops the captured result and returns to capture mode: the preview, confirm and
            // retake views become GONE (8) and the capture button VISIBLE (0).
            case 6:
                CameraActivity cameraActivity_0 = (CameraActivity) ref;
                cameraActivity_0.capturedResult = null;
                cameraActivity_0.getBinding().previewPanel.setVisibility(8);
                cameraActivity_0.getBinding().confirmButton.setVisibility(8);
                cameraActivity_0.getBinding().retakeButton.setVisibility(8);
                cameraActivity_0.getBinding().captureButton.setVisibility(0);
                return;
            case 11:
                // The colour comes from the clicked view's content description, so every colour
                // view needs one; a null description throws here.
                String selected = view.getContentDescription().toString();
                ((CarColorFragment) ref).selectColor(selected);
                return;
            // Kinds 12 and 14 go back through Activity.onBackPressed rather than the dispatcher.
            case 12:
                ((CarDetailFragment) ref).requireActivity().onBackPressed();
                return;
            // Reads the vin and request id from the fragment's presenter, which must be non-null,
            // and reports the result to a ResultCallback of kind 7.
            case 13:
                DemozoneRequestFragment updateDialogHelper = (DemozoneRequestFragment) ref;
                ApiRequests.INSTANCE.getInstance();
                TransferCarOrder presenter_0 = updateDialogHelper.presenter;
                Intrinsics.checkNotNull(presenter_0);
                String vin = presenter_0.getVin();
                TransferCarOrder presenter_1 = updateDialogHelper.presenter;
                Intrinsics.checkNotNull(presenter_1);
                String requestId = presenter_1.getRequestId();
                ResultCallback resultCallback_0 = new ResultCallback(updateDialogHelper, 7);
                Intrinsics.checkNotNullParameter(vin, "");
                Intrinsics.checkNotNullParameter(requestId, "requestId");
                ApiService destinationGroup = ApiRequests.getApi();
                String baseApiUrl = ApiRequests.token;
                // ApiRequests.token must already be set; otherwise checkNotNull throws before any
                // request is sent.
                Intrinsics.checkNotNull(baseApiUrl);
                // An empty vin is sent as null, and the remaining arguments are passed as fixed
                // values. The call runs asynchronously through enqueue, so the click returns at
                // once.
                ApiService.DefaultImpls.sendRequest(destinationGroup, baseApiUrl, 2, vin.length() == 0 ? null : vin, requestId, null, null, null, null, 1000).enqueue(new ApiCallback<>(resultCallback_0, true));
                return;
            case 14:
                ((VinInputFragment) ref).requireActivity().onBackPressed();
                return;
            // Every unlisted kind, such as 0, 7 or 15, switches the transit list fragment to mode
            // 2.
            default:
                ((TransitListFragment) ref).setMode(2);
                return;
        }
    }
}
