/*
 * Annotated container listing nested classes and looking one up by class id, with a nullable
 * result.
 */
package app.metadata

import pa.c_2

interface ClassifierContainer : Annotated {
    val nestedClasses: Collection<ClassHolder>
    fun findNestedClass(classId: c_2): ClassHolder?
}
