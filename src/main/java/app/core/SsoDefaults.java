/*
 * Serializable value holding the ssoOpenIn setting, with equality, hash and text output all based
 * on that one string.
 */
package app.core;

import app.notification.ComposableErrors;
import app.notification.Intrinsics;
import app.serialization.Serializable;

@Serializable
public final class SsoDefaults {
    public final String ssoOpenIn;

    /**
     * In this constructor, bit 0 of i says whether ssoOpenIn was supplied. When the bit is clear,
     * str is ignored and the value defaults to browser, so i=0 gives browser while i=1 keeps str.
     */
    public SsoDefaults(int i, String str) {
        if ((i & 1) == 0) {
            this.ssoOpenIn = "browser";
        } else {
            this.ssoOpenIn = str;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SsoDefaults)) {
            return false;
        }
        SsoDefaults defaults = (SsoDefaults) obj;
        if (!Intrinsics.areEqual(this.ssoOpenIn, defaults.ssoOpenIn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.ssoOpenIn.hashCode();
    }

    @Override
    public final String toString() {
        return ComposableErrors.appendField(new StringBuilder("Defaults(ssoOpenIn="), this.ssoOpenIn, ")");
    }

    public SsoDefaults(String str) {
        Intrinsics.checkNotNullParameter(str, "ssoOpenIn");
        this.ssoOpenIn = str;
    }
}
