/*
 * Single-value tag: every IftTag compares equal to every other, so hashCode returns one constant
 * to stay consistent with equals. toString always yields "IFT" regardless of the wrapped string.
 */
package app.core;

public final class IftTag extends TextHolder {
    public static final IftTag instance = new IftTag("6148523063484d364c7939705a4331705a6e517563324a6c63693579645339766157526a");

    public IftTag(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IftTag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2016126924;
    }

    @Override
    public final String toString() {
        return "IFT";
    }
}
