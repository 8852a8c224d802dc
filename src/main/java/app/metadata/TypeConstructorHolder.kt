/*
 * Descriptor holder exposing a constructor value of type e_2.
 */
package app.metadata

import W9.e_2

interface TypeConstructorHolder : DescriptorHolder {
    val constructor: e_2
}
