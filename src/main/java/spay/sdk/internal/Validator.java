/*
 * A single-method check that reports whether a string passes.
 */
package spay.sdk.internal;

public interface Validator {
    boolean validate(String str);
}
