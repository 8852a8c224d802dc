/*
 * Marker interface with no members; in this code DualStateStore implements it.
 */
package app.core;

public interface SettingsSource {
}
