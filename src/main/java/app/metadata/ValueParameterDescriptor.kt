/*
 * Callable member with a declaration-descriptor type and a default-value flag.
 */
package app.metadata

interface ValueParameterDescriptor : CallableMember {
    val type: DeclarationDescriptor
    val hasDefaultValue: Boolean
}
