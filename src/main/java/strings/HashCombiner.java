package strings;

/**
 * R8's outlined string concatenation under the name the kit's Java code imports: the number set
 * between a prefix and a suffix.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static String combine(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
