/*
 * Marker subtype of FunctionDeclaration that declares no members of its own.
 */
package declarations;

public interface SimpleFunction extends FunctionDeclaration {

}
