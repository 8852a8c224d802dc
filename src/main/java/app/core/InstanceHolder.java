/*
 * Builds one ElkDataController lazily through ElkDataControllerProvider in SYNCHRONIZED mode, and
 * getInstance returns that same object on every call.
 */
package app.core;

public abstract class InstanceHolder {
    public static final Object lazyInstance = g1.c_2.m(m9.j_2.SYNCHRONIZED, ElkDataControllerProvider.instance);

    public static final ElkDataController getInstance() {
        return (ElkDataController) ((m9.i_2) lazyInstance).getValue();
    }
}
