/*
 * Plain holder for the four collaborators a screen needs: a ModelSource, a TokenLocalSource, an
 * EventChannelHolder and a Repository, each stored once in the constructor.
 */
package app.core;

public final class ScreenDependencies {
    public final ModelSource network;
    public final TokenLocalSource cache;
    public final EventChannelHolder analytics;
    public final Repository config;

    public ScreenDependencies(ModelSource network2, TokenLocalSource cache2, EventChannelHolder analytics2, Repository config2) {
        this.network = network2;
        this.cache = cache2;
        this.analytics = analytics2;
        this.config = config2;
    }
}
