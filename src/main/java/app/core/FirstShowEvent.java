/*
 * Intent carrying an ELKData value, compared and hashed by that value alone, so two events for
 * equal data are equal. The constructor rejects null, which lets hashCode call elkData.hashCode()
 * without a check. toString prints the event as FirstShow(elkData=...).
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import sid.sdk.ui.models.root.ELKData;

public final class FirstShowEvent implements ElkIntent {

    public final ELKData elkData;

    public FirstShowEvent(ELKData data) {
        Intrinsics.checkNotNullParameter(data, "elkData");
        this.elkData = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof FirstShowEvent) {
            FirstShowEvent event = (FirstShowEvent) other;
            return Intrinsics.areEqual(elkData, event.elkData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.elkData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "FirstShow(elkData=" + elkData + ")";
    }
}
