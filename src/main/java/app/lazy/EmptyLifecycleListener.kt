/*
 * Shared no-op Lifecycle: both start and stop callbacks do nothing.
 */
package app.lazy

public object EmptyLifecycleListener : Lifecycle {

    public override fun onStart() {}

    public override fun onStop() {}
}
