/*
 * Callable member that also has supertypes and an ordered list of value parameters.
 */
package app.metadata

interface ClassMembersContainer : CallableMember, SupertypesHolder {
  val valueParameters: List<ValueParameterHolder>
}
