/*
 * Gives implementers a callSafely default that runs a Callable and hides any Exception it throws,
 * paired with getSource for the config source.
 */
package app.core2;

import source.ConfigSource;

import java.util.concurrent.Callable;

public interface SafeCaller {

    ConfigSource<?> getSource();

    /**
     * Runs the callable and returns null when it fails.
     */
    default <T> T callSafely(final Callable<T> callable) {
        final Callable<T> callable1 = callable;
        T result;
        // getClass throws NullPointerException when getSource returns null. This happens before
        // the try, so that error reaches the caller instead of being swallowed.
        this.getSource().getClass();
        T ret = null;
        try {
            ret = callable1.call();
        } catch (Exception unused) {
        }
        result = ret;
        return result;
    }
}
