/*
 * Stateless TypefaceVariant labelled "Default" and built with 0 for the base. Every
 * DefaultTypeface equals any other and they all share one fixed hash, so any instance can stand in
 * for INSTANCE.
 */
package app.core;

public final class DefaultTypeface extends TypefaceVariant {

    public static final DefaultTypeface INSTANCE = new DefaultTypeface();

    public DefaultTypeface() {
        super(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DefaultTypeface)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1625756449;
    }

    @Override
    public final String toString() {
        return "Default";
    }
}
