/*
 * Value declaration adding const, var and lateinit flags and a compile-time initializer.
 */
package declarations;

public interface VariableDeclaration extends ValueDeclaration {
    boolean isConst();

    ua.g_2<?> getCompileTimeInitializer();

    boolean isVar();

    boolean isLateInit();
}
