/*
 * Type parameter contract: untyped upper bounds, string name and container, variance and reified
 * flag.
 */
package app.metadata

import java.util.ArrayList

interface TypeParameterDescriptor : DeclarationDescriptor {
  val upperBounds: ArrayList<*>
  val name: String
  val variance: Parameterized
  val isReified: Boolean
  val containingDeclaration: String
}
