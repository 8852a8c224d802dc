/*
 * Function declaration that can report the FlowViewModel it corresponds to.
 */
package declarations;

public interface FilterViewModel extends FunctionDeclaration {

    FlowViewModel getCorrespondingProperty();
}
