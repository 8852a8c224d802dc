/*
 * Holds a current version string, a warning version string and an error set, with empty defaults,
 * in a class marked for serialization. Equality, hashing and the text form all cover those three
 * fields.
 */
package app.core;

import java.util.Set;

@fb.k
public final class AndroidVersionSdkData {
    /**
     * Entries line up with the bits used in the four-argument constructor. The first two are null
     * for the two strings, and the third wraps an element serializer for the set.
     */
    public static final fb.b_2[] childSerializers = {null, null, new app.serialization.W_2<>(app.serialization.E0_2.a)};
    public final Set errorSet;
    public final String currentVersion;
    public final String warningVersion;

    public AndroidVersionSdkData() {
        n9.z_2 emptySet = n9.z_2.a;
        this.currentVersion = "";
        this.warningVersion = "";
        this.errorSet = emptySet;
    }

    /**
     * Fills only the fields whose bit is set in seen: 1 for currentVersion, 2 for warningVersion
     * and 4 for errorSet. Every other field gets the same default as the no-argument constructor.
     * Example: seen = 5 keeps the given currentVersion and errorSet and sets warningVersion to "".
     */
    public AndroidVersionSdkData(int seen, String currentVersion, String warningVersion, Set errorSet) {
        if ((seen & 1) == 0) {
            this.currentVersion = "";
        } else {
            this.currentVersion = currentVersion;
        }
        if ((seen & 2) == 0) {
            this.warningVersion = "";
        } else {
            this.warningVersion = warningVersion;
        }
        if ((seen & 4) == 0) {
            this.errorSet = n9.z_2.a;
        } else {
            this.errorSet = errorSet;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidVersionSdkData)) {
            return false;
        }
        AndroidVersionSdkData androidVersionSdkData = (AndroidVersionSdkData) obj;
        String str = androidVersionSdkData.currentVersion;
        if (!A9.o_2.b(this.currentVersion, str)) {
            return false;
        }
        if (!A9.o_2.b(this.warningVersion, androidVersionSdkData.warningVersion)) {
            return false;
        }
        if (!A9.o_2.b(this.errorSet, androidVersionSdkData.errorSet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines currentVersion, then warningVersion, then adds the set's hash, so every field
        // that equals compares also feeds the hash.
        return this.errorSet.hashCode() + ComposeHelpers.combineHash(this.currentVersion.hashCode() * 31, this.warningVersion);
    }

    @Override
    public final String toString() {
        return "AndroidVersionSdkData(currentVersion=" + this.currentVersion + ", warningVersion=" + this.warningVersion + ", errorSet=" + this.errorSet + ")";
    }
}
