/*
 * A ModelSource that holds the TokenApi given at construction.
 */
package app.core;

public final class DelegatingWrapper implements ModelSource {
    public final TokenApi api;

    public DelegatingWrapper(TokenApi api) {
        this.api = api;
    }
}
