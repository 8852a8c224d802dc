package util;

/**
 * R8's outlined string building under the name the kit's Java code imports: the number and then
 * the suffix appended to a builder that holds the prefix, as one string.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
