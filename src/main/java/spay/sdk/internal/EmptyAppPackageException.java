/*
 * An IllegalArgumentException raised for an empty app package, with one shared instance that
 * carries the standard message.
 */
package spay.sdk.internal;

public final class EmptyAppPackageException extends IllegalArgumentException {
    /**
     * The shared instance records its stack trace once, when the class is initialised, and not at
     * each throw.
     */
    public static final EmptyAppPackageException EMPTY_PACKAGE_ERROR = new EmptyAppPackageException("App package can not be empty");

    public EmptyAppPackageException(String str) {
        super(str);
    }
}
