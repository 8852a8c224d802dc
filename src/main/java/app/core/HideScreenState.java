/*
 * EmployeeListState that carries a single ELKData.Root. Two instances are equal when their roots
 * match under A9.o_2.b, and hashCode and toString are both derived from that root alone.
 */
package app.core;

import sid.sdk.ui.models.root.ELKData;

public final class HideScreenState implements EmployeeListState {
    public final ELKData.Root elkData;

    public HideScreenState(ELKData.Root elkData) {
        A9.o_2.g(elkData, "elkData");
        this.elkData = elkData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HideScreenState) && A9.o_2.b(this.elkData, ((HideScreenState) obj).elkData);
    }

    @Override
    public final int hashCode() {
        return this.elkData.hashCode();
    }

    @Override
    public final String toString() {
        return "HideScreen(elkData=" + this.elkData + ")";
    }
}
