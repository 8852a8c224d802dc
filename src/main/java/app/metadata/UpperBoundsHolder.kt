/*
 * Parameterized element exposing upper bounds as type parameter descriptors.
 */
package app.metadata

interface UpperBoundsHolder : Parameterized {
  val upperBounds: Collection<TypeParameterDescriptor>
}
