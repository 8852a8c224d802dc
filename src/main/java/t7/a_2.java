/*
 * Immutable pair of a library name and a non-null version. Its equality matches any d_2 that
 * carries equal values.
 */
package t7;

import A9.m_2;

public final class a_2 extends d_2 {
    public final String a;
    public final String b;

    public a_2(String libraryName, String version) {
        a = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.b = version;
    }

    @Override
    public final String a() {
        return a;
    }

    @Override
    public final String b() {
        return b;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the d_2 accessors, so another d_2 implementation with equal strings
        // counts as equal.
        if (o instanceof d_2) {
            d_2 other = (d_2) o;
            return a.equals(other.a()) && b.equals(other.b());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 equals 1000003, the same multiplier, which gives the mix ((hash(a) ^ 1000003) *
        // 1000003) ^ hash(b).
        return (a.hashCode() ^ 0xf4243) * 1000003 ^ b.hashCode();
    }

    @Override
    public final String toString() {
        return m_2.l(new StringBuilder("LibraryVersion{libraryName=").append(a).append(", version="), b, "}");
    }
}
