/*
 * Employee list state holding an ELKData.Root that must not be null, with equality, hashing and
 * text based only on that root.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import sid.sdk.ui.models.root.ELKData;

public final class ShowErrorState implements EmployeeListState {
    public final ELKData.Root elkData;

    public ShowErrorState(ELKData.Root elkData) {
        // Rejecting null here is what lets hashCode call elkData.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(elkData, "elkData");
        this.elkData = elkData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowErrorState)) {
            return false;
        }
        ShowErrorState that = (ShowErrorState) obj;
        return Intrinsics.areEqual(this.elkData, that.elkData);
    }

    public int hashCode() {
        return this.elkData.hashCode();
    }

    public String toString() {
        return "ShowError(elkData=" + this.elkData + ")";
    }
}
