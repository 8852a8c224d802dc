/*
 * RemoteSource that only stores the RemoteApi it is given and adds no behavior.
 */
package app.core;

public final class RemoteSourceImpl implements RemoteSource {
    
    public final RemoteApi api;

    public RemoteSourceImpl(RemoteApi api) {
        this.api = api;
    }
}
