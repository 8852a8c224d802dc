/*
 * Static holder for one shared value built from LoggingExceptionHandler.INSTANCE in SYNCHRONIZED
 * mode.
 */
package app.core;

public abstract class ConfigHolder {
    public static final Object lazyInstance = g1.c_2.m(m9.j_2.SYNCHRONIZED, LoggingExceptionHandler.INSTANCE);
}
