/*
 * Implements SessionContract by holding the SessionDataSource passed in, and defines no methods of
 * its own.
 */
package app.core;

public final class RepositoryHolder implements SessionContract {

    public final SessionDataSource dataSource;

    public RepositoryHolder(SessionDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
