/*
 * Empty interface that EventChannel implements; LinkOpenerFactory and LoadingViewModelFactory look
 * it up by this type.
 */
package app.core;

public interface EventChannelHolder {
}
