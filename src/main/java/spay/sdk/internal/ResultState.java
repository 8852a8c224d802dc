/*
 * Defines a result state hierarchy whose only shown case is the Initial singleton.
 */
package spay.sdk.internal;

public abstract class ResultState {
    public static final class Initial extends ResultState {
        public static final Initial INSTANCE = new Initial();
    }
}
