/*
 * Marker interface: a ValueDeclaration subtype that declares no extra members.
 */
package declarations;

public interface ErrorIntent extends ValueDeclaration {

}
