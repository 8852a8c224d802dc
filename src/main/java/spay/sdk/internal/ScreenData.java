/*
 * Holds the texts of one screen: a header, body text, decline text and three button labels, all
 * nullable Strings. The seven-argument constructor nulls any field whose bit is set in the mask,
 * and the no-argument constructor passes 255 so every field starts null. equals, hashCode and
 * toString also account for two more slots, printed as cybercabinetUrlAndroid and
 * cybercabinetUrlIOS, which are always null here.
 */
package spay.sdk.internal;

public final class ScreenData
{
    public final String buttonConfirm;
    public final String buttonDecline;
    public final String buttonInform;
    public final String declineText;
    public final String header;
    public final String text;
    
    public ScreenData() {
        this(null, null, null, null, null, null, 255);
    }
    
    /**
     * The mask bits map to fields in order: 0x1 header, 0x2 text, 0x4 declineText, 0x8
     * buttonConfirm, 0x10 buttonDecline and 0x20 buttonInform. Example: n = 0x5 nulls header and
     * declineText and keeps text and the three buttons. Bits above 0x20 have no effect.
     */
    public ScreenData(final String header, final String text, final String declineText, final String buttonConfirm, final String buttonDecline, final String buttonInform, final int n) {
        this.header = (((n & 0x1) != 0x0) ? null : header);
        this.text = (((n & 0x2) != 0x0) ? null : text);
        this.declineText = (((n & 0x4) != 0x0) ? null : declineText);
        this.buttonConfirm = (((n & 0x8) != 0x0) ? null : buttonConfirm);
        this.buttonDecline = (((n & 0x10) != 0x0) ? null : buttonDecline);
        this.buttonInform = (((n & 0x20) != 0x0) ? null : buttonInform);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof ScreenData)) {
                return false;
            }
            final ScreenData screenData = (ScreenData)o;
            // Each field pair goes to A9.o_2.b, and the first false result returns false.
            if (!A9.o_2.b(this.header, screenData.header)) {
                return false;
            }
            if (!A9.o_2.b(this.text, screenData.text)) {
                return false;
            }
            if (!A9.o_2.b(this.declineText, screenData.declineText)) {
                return false;
            }
            if (!A9.o_2.b(this.buttonConfirm, screenData.buttonConfirm)) {
                return false;
            }
            if (!A9.o_2.b(this.buttonDecline, screenData.buttonDecline)) {
                return false;
            }
            if (!A9.o_2.b(this.buttonInform, screenData.buttonInform)) {
                return false;
            }
            // The two trailing checks compare null with null for the two always-null slots.
            if (!A9.o_2.b(null, null)) {
                return false;
            }
            if (!A9.o_2.b(null, null)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final String header = this.header;
        int hashCode = 0;
        // A null field contributes 0.
        final int hashCode2 = (header == null) ? 0 : header.hashCode();
        final String text = this.text;
        final int hashCode3 = (text == null) ? 0 : text.hashCode();
        final String declineText = this.declineText;
        final int hashCode4 = (declineText == null) ? 0 : declineText.hashCode();
        final String buttonConfirm = this.buttonConfirm;
        final int hashCode5 = (buttonConfirm == null) ? 0 : buttonConfirm.hashCode();
        final String buttonDecline = this.buttonDecline;
        final int hashCode6 = (buttonDecline == null) ? 0 : buttonDecline.hashCode();
        final String buttonInform = this.buttonInform;
        if (buttonInform != null) {
            hashCode = buttonInform.hashCode();
        }
        // Chains the six field hashes with multiplier 31, then multiplies by 961 (31*31), one
        // factor for each null slot that adds 0. Example: only buttonInform "a" (hash 97) gives
        // 97*961 = 93217, and all-null gives 0.
        return (((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode) * 961;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ScreenData(");
        sb.append("header=");
        sb.append(this.header);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", declineText=");
        sb.append(this.declineText);
        sb.append(", buttonConfirm=");
        sb.append(this.buttonConfirm);
        sb.append(", buttonDecline=");
        sb.append(this.buttonDecline);
        sb.append(", buttonInform=");
        sb.append(this.buttonInform);
        // These two entries always print null.
        sb.append(", cybercabinetUrlAndroid=");
        sb.append((Object)null);
        sb.append(", cybercabinetUrlIOS=");
        sb.append((Object)null);
        sb.append(')');
        return sb.toString();
    }
}
