/*
 * Holds five boolean feature switches as a value object with field-by-field equality, hashing and
 * a readable string form. One of its three constructors takes every value directly. The second
 * takes a presence mask and puts a fixed default into each field whose bit is absent. The third
 * keeps four fields at their defaults and uses a mask to decide whether the last one comes from
 * the argument. The defaults, in field order, are false, true, false, true, false.
 */
package app.core;

@fb.k
public final class FeatureToggles {
    public final boolean sidWebViewEnabled;
    public final boolean sbrIDOIDC2AppEnabled;
    public final boolean sbrIDSessionIdEnabled;
    public final boolean sbrIDAppTokenEnabled;
    public final boolean app2appDialogEnabled;

    // Fields whose bit is missing in seenMask take their default values
    public FeatureToggles(int seenMask, boolean sidWebViewEnabled, boolean sbrIDOIDC2AppEnabled, boolean sbrIDSessionIdEnabled, boolean sbrIDAppTokenEnabled, boolean app2appDialogEnabled) {
        // Bits 1, 2, 4, 8 and 0x10 belong to the fields in declaration order. Example: seenMask
        // 0x12 with all arguments false gives false, false, false, true, false, because only the
        // second and fifth values come from the arguments.
        if ((seenMask & 1) == 0) {
            this.sidWebViewEnabled = false;
        } else {
            this.sidWebViewEnabled = sidWebViewEnabled;
        }
        if ((seenMask & 2) == 0) {
            this.sbrIDOIDC2AppEnabled = true;
        } else {
            this.sbrIDOIDC2AppEnabled = sbrIDOIDC2AppEnabled;
        }
        if ((seenMask & 4) == 0) {
            this.sbrIDSessionIdEnabled = false;
        } else {
            this.sbrIDSessionIdEnabled = sbrIDSessionIdEnabled;
        }
        if ((seenMask & 8) == 0) {
            this.sbrIDAppTokenEnabled = true;
        } else {
            this.sbrIDAppTokenEnabled = sbrIDAppTokenEnabled;
        }
        if ((seenMask & 0x10) == 0) {
            this.app2appDialogEnabled = false;
        } else {
            this.app2appDialogEnabled = app2appDialogEnabled;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeatureToggles)) {
            return false;
        } else {
            FeatureToggles toggles = (FeatureToggles) other;
            if (this.sidWebViewEnabled != toggles.sidWebViewEnabled) {
                return false;
            } else if (this.sbrIDOIDC2AppEnabled != toggles.sbrIDOIDC2AppEnabled) {
                return false;
            } else if (this.sbrIDSessionIdEnabled != toggles.sbrIDSessionIdEnabled) {
                return false;
            } else if (this.sbrIDAppTokenEnabled != toggles.sbrIDAppTokenEnabled) {
                return false;
            } else {
                return this.app2appDialogEnabled == toggles.app2appDialogEnabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each flag adds 0 or 1 in a base-31 sum, so all true gives 954305 and all false gives 0.
        int result = this.sidWebViewEnabled ? 1 : 0;
        result = result * 31 + (this.sbrIDOIDC2AppEnabled ? 1 : 0);
        result = result * 31 + (this.sbrIDSessionIdEnabled ? 1 : 0);
        result = result * 31 + (this.sbrIDAppTokenEnabled ? 1 : 0);
        return result * 31 + (this.app2appDialogEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The text starts with Toggles( rather than with the class name.
        StringBuilder builder = new StringBuilder("Toggles(sidWebViewEnabled=");
        builder.append(this.sidWebViewEnabled);
        builder.append(", sbrIDOIDC2AppEnabled=");
        builder.append(this.sbrIDOIDC2AppEnabled);
        builder.append(", sbrIDSessionIdEnabled=");
        builder.append(this.sbrIDSessionIdEnabled);
        builder.append(", sbrIDAppTokenEnabled=");
        builder.append(this.sbrIDAppTokenEnabled);
        builder.append(", app2appDialogEnabled=");
        builder.append(this.app2appDialogEnabled);
        builder.append(")");
        return builder.toString();
    }

    public FeatureToggles(boolean sidWebViewEnabled, boolean sbrIDOIDC2AppEnabled, boolean sbrIDSessionIdEnabled, boolean sbrIDAppTokenEnabled, boolean app2appDialogEnabled) {
        this.sidWebViewEnabled = sidWebViewEnabled;
        this.sbrIDOIDC2AppEnabled = sbrIDOIDC2AppEnabled;
        this.sbrIDSessionIdEnabled = sbrIDSessionIdEnabled;
        this.sbrIDAppTokenEnabled = sbrIDAppTokenEnabled;
        this.app2appDialogEnabled = app2appDialogEnabled;
    }

    public FeatureToggles(boolean app2appDialogEnabled, int defaultsMask) {
        // The other four fields always take their defaults. Bit 0x10 in defaultsMask forces
        // app2appDialogEnabled to false whatever the argument says, so (true, 0x10) yields false
        // and (true, 0) yields true.
        this(false, true, false, true, (defaultsMask & 0x10) != 0 ? false : app2appDialogEnabled);
    }
}
