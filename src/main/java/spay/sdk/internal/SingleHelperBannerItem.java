/*
 * Immutable banner entry holding header, text, deeplink, icon URL and type strings, with value
 * equality across all five. Only type is checked for null at construction; the other four may be
 * null and are compared and hashed null-safely.
 */
package spay.sdk.internal;

import app.hashing.HashCombiner;
import parsing.MetricFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class SingleHelperBannerItem implements BannerItem {
    public final String header;
    public final String text;
    public final String deeplink;
    public final String iconUrl;
    public final String type;

    public SingleHelperBannerItem(String header, String text, String deeplink, String iconUrl, String type) {
        // A null type is rejected before any field is assigned, so every built instance has a type
        // available to getType and hashCode.
        Intrinsics.checkNotNullParameter(type, "type");
        this.header = header;
        this.text = text;
        this.deeplink = deeplink;
        this.iconUrl = iconUrl;
        this.type = type;
    }

    /**
     * getType and getDeeplink return the stored values unchanged; the deeplink may be null.
     */
    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final String getDeeplink() {
        return this.deeplink;
    }

    /**
     * Fields are compared in the order header, text, deeplink, iconUrl, type using
     * Intrinsics.areEqual, so two nulls count as equal; an instance of another BannerItem
     * implementation never equals this one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleHelperBannerItem)) {
            return false;
        }
        SingleHelperBannerItem singleHelperBannerItem = (SingleHelperBannerItem) obj;
        if (!Intrinsics.areEqual(this.header, singleHelperBannerItem.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, singleHelperBannerItem.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deeplink, singleHelperBannerItem.deeplink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, singleHelperBannerItem.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, singleHelperBannerItem.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the order header, text, deeplink, iconUrl, and
        // type is added last. A null header hashes as 0; type is dereferenced directly, so it must
        // be non-null to hash.
        int combined = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine((this.header == null ? 0 : this.header.hashCode()) * 31, 31, this.text), 31, this.deeplink), 31, this.iconUrl);
        return this.type.hashCode() + combined;
    }

    /**
     * Prints the five fields in declaration order, with null fields shown as "null"; the type
     * value and the closing parenthesis are passed to MetricFormatter.finish.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SingleHelperBannerItem(header=");
        sb.append(this.header);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", deeplink=");
        sb.append(this.deeplink);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", type=");
        return MetricFormatter.finish(sb, this.type, ')');
    }
}
