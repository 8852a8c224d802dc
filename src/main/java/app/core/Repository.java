/*
 * Marker interface with no methods, used as a lookup key type by the dependency definitions.
 */
package app.core;

public interface Repository {
}
