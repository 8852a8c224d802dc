/*
 * Callable member whose type is itself a declaration descriptor.
 */
package app.metadata

interface PropertyDescriptor : CallableMember {
  val type: DeclarationDescriptor
}
