/*
 * Builds one shared module value from ModuleDefinitions.INSTANCE when the class initializes.
 */
package app.core;

public abstract class ModuleHolder {
    public static final Vb.a_2 module = A9.c_2.x(ModuleDefinitions.INSTANCE);
}
