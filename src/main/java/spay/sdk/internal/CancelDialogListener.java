/*
 * Bridges the dialog's cancel callback to the flow screen: cancelling emits HideLoadingEvent on
 * the host fragment's FlowViewModel screen events.
 */
package spay.sdk.internal;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final SdkFlowBottomSheetDialogFragment host;

    public CancelDialogListener(SdkFlowBottomSheetDialogFragment sdkFlowBottomSheetDialogFragment) {
        this.host = sdkFlowBottomSheetDialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        SdkFlowBottomSheetDialogFragment fragment = this.host;
        // A null host fails here with an exception, before the view model is reached.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((FlowViewModel) fragment.getViewModel()).screenEvents.emit(RedirectScreenEvent.HideLoadingEvent.INSTANCE);
    }
}
