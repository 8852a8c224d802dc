/*
 * Static shared instances: the FilterViewModel singleton plus the no-op handler and consumer
 * singletons, assigned during class initialization.
 */
package app.core;

public abstract class Defaults {
    public static final FilterViewModel filterViewModel = FilterViewModel.INSTANCE;
    public static final NoOpHandler noOpHandler;
    public static final NoOpConsumer noOpConsumer;
    
    static {
        int defaultValue = Constants.DEFAULT;
        noOpHandler = NoOpHandler.INSTANCE;
        noOpConsumer = NoOpConsumer.INSTANCE;
        new PlaceholderCoroutine(2, null);
    }
}
