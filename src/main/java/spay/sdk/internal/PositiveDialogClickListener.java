/*
 * Handles the dialog's positive button: it sets the host flow view model's confirmation to true,
 * then emits ShowOtpScreenEvent on its screen events.
 */
package spay.sdk.internal;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class PositiveDialogClickListener implements DialogInterface.OnClickListener {
    public final SdkFlowBottomSheetDialogFragment host;

    public PositiveDialogClickListener(SdkFlowBottomSheetDialogFragment sdkFlowBottomSheetDialogFragment) {
        this.host = sdkFlowBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SdkFlowBottomSheetDialogFragment fragment = this.host;
        // A null host fails here. The button index passed to onClick is ignored, and the flag is
        // set before the event is emitted.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((FlowViewModel) fragment.getViewModel()).confirmation.set(true);
        ((FlowViewModel) fragment.getViewModel()).screenEvents.emit(RedirectScreenEvent.ShowOtpScreenEvent.INSTANCE);
    }
}
