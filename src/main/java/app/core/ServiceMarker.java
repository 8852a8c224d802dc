/*
 * Declares no members; CoreServicesFactory and ViewModelFactory5 request it from their scope by
 * class.
 */
package app.core;

public interface ServiceMarker {
}
