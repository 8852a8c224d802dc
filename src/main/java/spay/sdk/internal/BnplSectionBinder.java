/*
 * Binds a BNPL payment-section indicator: the image shows the current-section drawable when the
 * state's paymentSection flag is true and the plain section drawable otherwise.
 */
package spay.sdk.internal;

import spay.sdk.R;

public final class BnplSectionBinder extends BindingViewHolder {
    public final ImageViewBinding viewHolder;

    public BnplSectionBinder(ImageViewBinding arg1) {
        super(arg1);
        this.viewHolder = arg1;
    }

    @Override
    public final void bindState(Object arg3) {
        // The state must be a BnplSectionState; any other object fails this cast with
        // ClassCastException.
        boolean paymentSection = ((BnplSectionState) arg3).paymentSection;
        ImageViewBinding viewHolder = this.viewHolder;
        if(paymentSection) {
            ImageViewUtils.setDrawableFromResource(viewHolder.image, R.drawable.spay_ic_bnpl_payment_current_section);
        }
        else {
            ImageViewUtils.setDrawableFromResource(viewHolder.image, R.drawable.spay_ic_bnpl_payment_section);
        }
    }
}
