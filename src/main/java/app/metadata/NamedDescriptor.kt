/*
 * Annotated element that carries a name of type f_2.
 */
package app.metadata

import pa.f_2

interface NamedDescriptor : Annotated {
  val name: f_2
}
