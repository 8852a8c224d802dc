/*
 * Declaration descriptor exposing one type property.
 */
package app.metadata

import N9.k

interface KotlinTypeHolder : DeclarationDescriptor {
    val type: k
}
