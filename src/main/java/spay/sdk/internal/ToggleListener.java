/*
 * Checkbox listener for the BNPL parts order screen. The checked state enables or disables the
 * confirm button and is sent to the fragment's view model as a CheckBoxAgreementStatus event.
 */
package spay.sdk.internal;

import android.widget.CompoundButton;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final BnplPartsOrderBinding holder;

    public final BnplPartsOrderFragment owner;

    public ToggleListener(final BnplPartsOrderBinding holder, final BnplPartsOrderFragment owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        BnplPartsOrderFragment owner = this.owner;
        BnplPartsOrderBinding holder = this.holder;
        A9.o_2.g(owner, "this$0");
        // The button follows the box directly, before the view model handles the event.
        holder.confirmButton.setEnabled(b);
        ((BnplPartsOrderViewModel) owner.getViewModel()).handleEvent(new AgreementEvent.CheckBoxAgreementStatus(b));
    }
}
