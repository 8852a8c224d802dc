/*
 * When the dialog is shown, passes the owner's stored state to the owner's bottom-sheet behavior
 * through G; if the behavior is still null, the call is skipped.
 */
package spay.sdk.internal;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetOwner owner;

    public BottomSheetShowListener(BottomSheetOwner bottomSheetOwner) {
        this.owner = bottomSheetOwner;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The owner's fields are read at show time, not at construction, so any behavior or state
        // set after this listener was created is used.
        BottomSheetOwner bottomSheetOwner = this.owner;
        BottomSheetBehavior bottomSheetBehavior = bottomSheetOwner.behavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.G(bottomSheetOwner.state);
        }
    }
}
