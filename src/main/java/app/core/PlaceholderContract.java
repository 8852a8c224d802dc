/*
 * An empty interface: it declares no members, so implementing it adds no obligations.
 */
package app.core;

public interface PlaceholderContract {

}
