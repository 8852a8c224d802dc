/*
 * Singleton TextHolder built from a fixed string constant; equals accepts any PromEnvironment,
 * hashCode returns a constant to match, and toString gives PROM.
 */
package app.core;

public final class PromEnvironment extends TextHolder {
    public static final PromEnvironment INSTANCE = new PromEnvironment("6148523063484d364c7939705a43357a596d56794c6e4a314c3239705a474d3d");

    public PromEnvironment(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PromEnvironment);
    }

    public final int hashCode() {
        return -1924354805;
    }

    public final String toString() {
        return "PROM";
    }
}
