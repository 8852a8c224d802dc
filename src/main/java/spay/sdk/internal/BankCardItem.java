/*
 * Card entry held as a PaymentPlanState, with all fields final: the constructor hands the display
 * fields to the superclass and also keeps its own copies, which the overridden getters return.
 * equals and hashCode are built from paymentId, numberResId, pluralsResId, number, cardsCount,
 * toolbarText, cardName, cardLogo and precalculatedBonuses. backgroundColor, statusImage and
 * selectable take no part, so two items that differ only in those compare equal and share a hash.
 */
package spay.sdk.internal;

public final class BankCardItem extends PaymentPlanState {
    public final int paymentId;
    public final int backgroundColor;
    public final int statusImage;
    public final int numberResId;
    public final Integer pluralsResId;
    public final String number;
    public final Integer cardsCount;
    public final TextSpec toolbarText;
    public final String cardName;
    public final String cardLogo;
    public final boolean selectable;
    public final Integer precalculatedBonuses;

    public BankCardItem(int paymentId, int backgroundColor, int statusImage, int numberResId, Integer pluralsResId, String number, Integer cardsCount, TextSpec toolbarText, String cardName, String cardLogo, boolean z, Integer precalculatedBonuses) {
        // The superclass receives the same toolbarText, cardName, numberResId, pluralsResId,
        // number, cardsCount and cardLogo, plus the fixed false, null and 384. paymentId,
        // backgroundColor, statusImage, selectable and precalculatedBonuses exist only on this
        // subclass.
        super(toolbarText, cardName, numberResId, pluralsResId, number, cardsCount, cardLogo, false, null, 384);
        A9.o_2.g(cardName, "name");
        this.paymentId = paymentId;
        this.backgroundColor = backgroundColor;
        this.statusImage = statusImage;
        this.numberResId = numberResId;
        this.pluralsResId = pluralsResId;
        this.number = number;
        this.cardsCount = cardsCount;
        this.toolbarText = toolbarText;
        this.cardName = cardName;
        this.cardLogo = cardLogo;
        // The constructor parameter z is stored as selectable, which isSelectable returns but
        // which equals, hashCode and toString all leave out.
        this.selectable = z;
        this.precalculatedBonuses = precalculatedBonuses;
    }

    @Override // spay.sdk.internal.PaymentPlanState
    public final Integer getCardsCount() {
        return this.cardsCount;
    }

    @Override // spay.sdk.internal.PaymentPlanState
    public final String getCardName() {
        return this.cardName;
    }

    @Override // spay.sdk.internal.PaymentPlanState
    public final String getNumber() {
        return this.number;
    }

    @Override // spay.sdk.internal.PaymentPlanState
    public final int getNumberResId() {
        return this.numberResId;
    }

    @Override // spay.sdk.internal.PaymentPlanState
    public final boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BankCardItem)) {
            return false;
        }
        BankCardItem bankCardItem = (BankCardItem) other;
        // The primitive fields are compared first with !=, and then each object field in turn goes
        // through A9.o_2.b; the first mismatch returns false.
        if (this.paymentId != bankCardItem.paymentId) {
            return false;
        }
        if (this.numberResId != bankCardItem.numberResId) {
            return false;
        }
        if (!A9.o_2.b(this.pluralsResId, bankCardItem.pluralsResId)) {
            return false;
        }
        if (!A9.o_2.b(this.number, bankCardItem.number)) {
            return false;
        }
        if (!A9.o_2.b(this.cardsCount, bankCardItem.cardsCount)) {
            return false;
        }
        if (!A9.o_2.b(this.toolbarText, bankCardItem.toolbarText)) {
            return false;
        }
        if (!A9.o_2.b(this.cardName, bankCardItem.cardName)) {
            return false;
        }
        if (!A9.o_2.b(this.cardLogo, bankCardItem.cardLogo)) {
            return false;
        }
        if (!A9.o_2.b(this.precalculatedBonuses, bankCardItem.precalculatedBonuses)) {
            return false;
        }
        return true;
    }

    @Override // spay.sdk.internal.PaymentPlanState
    public final Integer getPluralsResId() {
        return this.pluralsResId;
    }

    @Override // spay.sdk.internal.PaymentPlanState
    public final Integer getPrecalculatedBonuses() {
        return this.precalculatedBonuses;
    }

    @Override // spay.sdk.internal.PaymentPlanState
    public final TextSpec getToolbarText() {
        return this.toolbarText;
    }

    @Override
    public final int hashCode() {
        // With paymentId 1, numberResId 2 and a null pluralsResId, i is (1*31+2)*31 = 1023 and i1
        // is (1023+0)*31 = 31713.
        int i = ((this.paymentId * 31) + this.numberResId) * 31;
        Integer num = this.pluralsResId;
        int i1 = (i + (num != null ? num.intValue() : 0)) * 31;
        // number and cardName are folded in through J1.j_2.i with the running total, and the
        // nullable fields add 0 when null.
        int i2 = J1.j_2.i(this.number, i1);
        Integer count = this.cardsCount;
        int i3 = (i2 + (count != null ? count.intValue() : 0)) * 31;
        // toolbarText is hashed with no null guard, so hashCode requires a non-null toolbarText.
        int i4 = (this.toolbarText.hashCode() + i3) * 31;
        int i5 = J1.j_2.i(this.cardName, i4);
        String cardLogo = this.cardLogo;
        int i6 = (i5 + (cardLogo != null ? cardLogo.hashCode() : 0)) * 31;
        Integer num2 = this.precalculatedBonuses;
        return i6 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text starts with BankCard, labels toolbarText as title and cardName as name, quotes
        // number, name and precalculatedBonuses, and leaves out selectable.
        return "BankCard(paymentId=" + this.paymentId + ", backgroundColor=" + this.backgroundColor + ", statusImage=" + this.statusImage + ", numberResId=" + this.numberResId + ", pluralsResId=" + this.pluralsResId + ", number='" + this.number + "', cardsCount=" + this.cardsCount + ", title=" + this.toolbarText + ", name='" + this.cardName + "', cardLogo=" + this.cardLogo + ", precalculatedBonuses='" + this.precalculatedBonuses + "')";
    }
}
