/*
 * Value holder for a payment amount given as ShareContent. Its equality, hash and string form all
 * depend on the amount alone, and the details part always prints as null.
 */
package spay.sdk.internal;

import app.notification.Intrinsics;

public final class PaymentAmountItem {
    public final ShareContent amount;

    public PaymentAmountItem() {
        throw null;
    }

    public PaymentAmountItem(ShareContent amount) {
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentAmountItem)) {
            return false;
        }
        PaymentAmountItem paymentAmountItem = (PaymentAmountItem) other;
        // The second comparison always holds, so equality depends only on amount.
        return Intrinsics.areEqual(this.amount, paymentAmountItem.amount) && Intrinsics.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // This throws NullPointerException if amount is null. Otherwise it matches the usual
        // 31-based combination with a second field whose hash is 0.
        return this.amount.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "PaymentAmountItem(amount=" + this.amount + ", details=null)";
    }
}
