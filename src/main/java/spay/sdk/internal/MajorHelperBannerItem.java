/*
 * Immutable banner description made of five strings, compared by value. Only type is required: the
 * constructor rejects null for it, and header, text, deeplink and iconUrl may be null. As a
 * SessionProvider2, getLocalSessionId returns the deeplink and getSessionId returns the type.
 */
package spay.sdk.internal;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MajorHelperBannerItem implements SessionProvider2 {
    public final String deeplink;
    public final String header;
    public final String iconUrl;
    public final String text;
    public final String type;

    public MajorHelperBannerItem(String header, String text, String deeplink, String iconUrl, String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.header = header;
        this.text = text;
        this.deeplink = deeplink;
        this.iconUrl = iconUrl;
        this.type = type;
    }

    @Override // spay.sdk.internal.SessionProvider2
    public final String getLocalSessionId() {
        // May return null, since deeplink is not checked.
        return this.deeplink;
    }

    @Override // spay.sdk.internal.SessionProvider2
    public final String getSessionId() {
        // Never null, because the constructor checks type.
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MajorHelperBannerItem)) {
            return false;
        }
        MajorHelperBannerItem majorHelperBannerItem = (MajorHelperBannerItem) obj;
        // areEqual treats two nulls as equal, so items with the same missing fields still match.
        if (!Intrinsics.areEqual(this.header, majorHelperBannerItem.header) || !Intrinsics.areEqual(this.text, majorHelperBannerItem.text) || !Intrinsics.areEqual(this.deeplink, majorHelperBannerItem.deeplink) || !Intrinsics.areEqual(this.iconUrl, majorHelperBannerItem.iconUrl) || !Intrinsics.areEqual(this.type, majorHelperBannerItem.type)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the hash codes of all five fields, treating a null field as 0. type is
     * added last without the 31 multiplier.
     */
    public final int hashCode() {
        // Example: header hashing to 1, text, deeplink and iconUrl null, and type hashing to 7
        // give 1*31*31*31*31 = 923521, plus 7 = 923528.
        return this.type.hashCode() + ((((Objects.hashCode(this.header) * 31 + Objects.hashCode(this.text)) * 31 + Objects.hashCode(this.deeplink)) * 31 + Objects.hashCode(this.iconUrl)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MajorHelperBannerItem(header=");
        sb.append(this.header);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", deeplink=");
        sb.append(this.deeplink);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }
}
