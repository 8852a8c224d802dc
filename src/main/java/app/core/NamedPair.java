/*
 * Abstract base that holds two strings fixed at construction.
 */
package app.core;

public abstract class NamedPair {
    public final String first;
    public final String second;

    public NamedPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
