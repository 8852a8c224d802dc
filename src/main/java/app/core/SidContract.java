/*
 * Interface with no members; implementing it adds no methods or behaviour.
 */
package app.core;

public interface SidContract {

}
