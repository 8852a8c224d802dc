/*
 * Builds a HashSet from varargs, sized to the argument count; duplicates collapse, so
 * newHashSet("a", "b", "a") has two elements.
 */
package app.core2;

import java.util.Arrays;
import java.util.HashSet;

public final class CollectionUtils {

    @SafeVarargs
    public static HashSet newHashSet(final Object... objects) {
        final HashSet result = new HashSet(objects.length);
        result.addAll(Arrays.asList(objects));
        return result;
    }
}
