/*
 * Marker FilterViewModel subtype, the type that FlowViewModel.getSetter returns.
 */
package declarations;

public interface SetterAccessor extends FilterViewModel {

}
