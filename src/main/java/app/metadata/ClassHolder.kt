/*
 * Annotated holder of an untyped item list, a default type and an fqName.
 */
package app.metadata

import W9.q_2
import pa.b_2
import java.util.ArrayList

interface ClassHolder : Annotated {
    val items: ArrayList<*>
    val defaultType: q_2
    val fqName: b_2
}
