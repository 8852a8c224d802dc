/*
 * Applies bottom-sheet behaviour settings to the owning fragment's dialog when that dialog is
 * shown, using the dialog and fragment captured at construction.
 */
package spay.sdk.internal;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener2 implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final SdkFlowBottomSheetDialogFragment owner;

    public BottomSheetShowListener2(Dialog dialog, SdkFlowBottomSheetDialogFragment fragment) {
        this.dialog = dialog;
        this.owner = fragment;
    }

    /**
     * The DialogInterface argument is ignored in favour of the stored dialog, and both stored
     * references are checked for null first.
     */
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Dialog dialog = this.dialog;
        SdkFlowBottomSheetDialogFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // BottomSheetBehavior.from throws IllegalArgumentException unless the found view's layout
        // params are CoordinatorLayout params that hold a BottomSheetBehavior.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.findViewById(2131362064));
        Intrinsics.checkNotNullExpressionValue(behavior, "from<View>(\n            …et)\n                    )");
        behavior.G(3);
        behavior.E(true);
        behavior.J = true;
    }
}
