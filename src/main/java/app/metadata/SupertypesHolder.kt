/*
 * Annotated element exposing its supertypes as an untyped ArrayList.
 */
package app.metadata

import java.util.ArrayList

interface SupertypesHolder : Annotated {
  val supertypes: ArrayList<*>
}
