/*
 * Contract for objects told when a lifecycle starts and when it stops.
 */
package app.lazy

public interface Lifecycle {

    public fun onStart()
    public fun onStop()
}
