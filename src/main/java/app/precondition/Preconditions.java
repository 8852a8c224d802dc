/*
 * Static argument checks that throw PreconditionException with a fixed message when a condition is
 * false, a string is null or empty, or an object is null.
 */
package app.precondition;

public final class Preconditions {

    public static void checkTrue(boolean z) {
        if (!z) {
            throw new PreconditionException("Must be true");
        }
    }

    public static void checkNotEmpty(String str) {
        if ((str == null) || (str.length() == 0)) {
            throw new PreconditionException("String must not be empty");
        }
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new PreconditionException("Object must not be null");
        }
    }
}
