/*
 * Illegal-state error for reaching a view binding outside its lifecycle, with one shared prebuilt
 * instance.
 */
package spay.sdk.internal;

public final class ViewBindingAccessException extends IllegalStateException {
    public static final ViewBindingAccessException OUT_OF_LIFECYCLE = new ViewBindingAccessException("Trying to access viewBinding outside of lifecycle");

    public ViewBindingAccessException(String s) {
        super(s);
    }
}
