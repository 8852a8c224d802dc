/*
 * Wraps one non-null ELKData as an ElkIntent, with value equality so two events around equal data
 * compare equal and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import sid.sdk.ui.models.root.ELKData;

public final class DataShowEvent implements ElkIntent {
    public final ELKData elkData;

    public DataShowEvent(ELKData eLKData) {
        // Null is rejected here, which lets hashCode call elkData.hashCode without a null check.
        Intrinsics.checkNotNullParameter(eLKData, "elkData");
        this.elkData = eLKData;
    }

    /**
     * Equality depends only on elkData, matching hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataShowEvent)) {
            return false;
        }
        DataShowEvent dataShowEvent = (DataShowEvent) obj;
        if (!Intrinsics.areEqual(this.elkData, dataShowEvent.elkData)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.elkData.hashCode();
    }

    public final String toString() {
        return "DataShow(elkData=" + this.elkData + ")";
    }
}
