/*
 * Callable declaration that also exposes its own type through getType.
 */
package declarations;

public interface ValueDeclaration extends CallableDeclaration {
    Ga.C_2 getType();
}
