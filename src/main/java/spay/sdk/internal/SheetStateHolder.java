/*
 * An immutable wrapper around a non-null view state, with value equality: two holders are equal
 * when their states are equal, and the hash is the state's hash.
 */
package spay.sdk.internal;

import app.notification.Intrinsics;

public final class SheetStateHolder {
    public final ViewState state;

    public SheetStateHolder(ViewState state) {
        // A null state is refused, which keeps hashCode free of null checks.
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SheetStateHolder)) {
            return false;
        }
        SheetStateHolder sheetState = (SheetStateHolder) obj;
        if (!Intrinsics.areEqual(this.state, sheetState.state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        // The printed form uses the name SheetState, not the class name, so logs show
        // SheetState(state=...).
        return "SheetState(state=" + this.state + ")";
    }
}
