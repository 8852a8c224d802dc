/*
 * Descriptor holder that exposes a return type.
 */
package app.metadata

import W9.D_2

interface ReturnTypeHolder : DescriptorHolder {
  val returnType: D_2
}
