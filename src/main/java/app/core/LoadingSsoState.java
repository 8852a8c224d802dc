/*
 * Immutable value pairing an optional partner colour int with an optional BonusData screen, with
 * equality, hashing and text built from both fields. EMPTY holds null for both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingSsoState {

    public static final LoadingSsoState EMPTY = new LoadingSsoState(null, null);

    public final Integer partnerColorInt;

    public final BonusData openScreen;

    public LoadingSsoState(Integer partnerColorInt, BonusData openScreen) {
        this.partnerColorInt = partnerColorInt;
        this.openScreen = openScreen;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingSsoState)) {
            return false;
        }
        LoadingSsoState that = (LoadingSsoState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so any two states with null fields equal
        // EMPTY and each other.
        if (!Intrinsics.areEqual(this.partnerColorInt, that.partnerColorInt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openScreen, that.openScreen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.partnerColorInt;
        // Example: colour 5 and a null screen give 5 * 31 + 0 = 155, while two nulls give 0, the
        // hash of EMPTY.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        BonusData screen = this.openScreen;
        return hashCode + (screen != null ? screen.hashCode() : 0);
    }

    public String toString() {
        return "LoadingSsoState(partnerColorInt=" + this.partnerColorInt + ", openScreen=" + this.openScreen + ")";
    }
}
