/*
 * Callback contract that receives each PayOnlineResult through its single dispatch method.
 */
package spay.sdk.internal;

public interface EventDispatcher {
    void dispatch(PayOnlineResult payOnlineResult);
}
