/*
 * Declaration descriptor for an alias, exposing the type it expands to.
 */
package app.metadata

import W9.D_2

interface TypeAliasDescriptor : DeclarationDescriptor {
  val expandedType: D_2
}
