package spay.sdk.internal;

import android.widget.CompoundButton;

import A9.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BnplOrderFragment owner;

    public CheckedChangeListener(BnplOrderFragment bnplOrderFragment) {
        this.owner = bnplOrderFragment;
    }

    /**
     * Forwards the checked state as the loading flag first. Then it enables the apply button only
     * while the box is checked.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BaseFragment baseFragment = this.owner;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        ((BnplOrderViewModel) baseFragment.getViewModel()).onEvent(new NavigationEvent.SetLoading(z));
        ((BnplOrderBinding) baseFragment.getBinding()).applyButton.setEnabled(z);
    }
}
