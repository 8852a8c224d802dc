/*
 * Singleton NamedPair for the PROM stand, built from two fixed string constants. Every instance of
 * this class equals every other one, shares one constant hash code and prints as "PROM",
 * regardless of the strings it holds.
 */
package app.core;

public final class PromStandName extends NamedPair {
    public static final PromStandName INSTANCE = new PromStandName("4e5749324d324d334e445533596a51325a6a4a6c4d6d4d77597a67784d4459795a4745775a575a695a4459794f474d324d6a6b304d4752694e7a55354d4759355a546b335957566a59574d344e3245304d3259774e513d3d", "6148523063484d364c79396c65485175593278705932747a64484a6c5957307563324a6c636d4a68626d7375636e557662575630636d6c6a63793970626d356c6369317759584a30626d56796379397a596d56794c576c6b");

    public PromStandName(String first, String second) {
        super(first, second);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PromStandName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -661578546;
    }

    @Override
    public final String toString() {
        return "PROM";
    }
}
