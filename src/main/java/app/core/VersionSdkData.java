/*
 * Holds one AndroidVersionSdkData, and equality, hashing and text form depend on that field alone.
 * The no-argument constructor and the seen0 constructor with bit 0 clear each create a fresh
 * AndroidVersionSdkData rather than leaving the field unset.
 */
package app.core;

@fb.k
public final class VersionSdkData {
    public final AndroidVersionSdkData androidCheck;

    // Deserialization constructor: bit 0 of seen0 marks androidCheck as present
    public VersionSdkData(int seen0, AndroidVersionSdkData androidCheck) {
        // Example: with seen0 = 0 the passed androidCheck is ignored and a new default is used;
        // with seen0 = 1 the passed value is kept exactly as given.
        if ((seen0 & 1) == 0) {
            this.androidCheck = new AndroidVersionSdkData();
        } else {
            this.androidCheck = androidCheck;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionSdkData)) {
            return false;
        }
        VersionSdkData versionSdkData = (VersionSdkData) obj;
        if (!A9.o_2.b(this.androidCheck, versionSdkData.androidCheck)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only androidCheck, matching equals, so objects that are equal produce the same
        // hash.
        return this.androidCheck.hashCode();
    }

    @Override
    public final String toString() {
        return "VersionSdkData(androidCheck=" + this.androidCheck + ")";
    }

    public VersionSdkData() {
        AndroidVersionSdkData androidVersionSdkData = new AndroidVersionSdkData();
        this.androidCheck = androidVersionSdkData;
    }
}
