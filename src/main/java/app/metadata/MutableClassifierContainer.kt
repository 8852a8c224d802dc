/*
 * Classifier container with a class id that also accepts added annotations.
 */
package app.metadata

import pa.c_2
import z9.l_2

interface MutableClassifierContainer : ClassifierContainer, Annotated {
    val classId: c_2
    fun addAnnotation(annotation: l_2<*, *>)
}
