/*
 * Classifier container that names a parameter, gives its type and marks vararg.
 */
package app.metadata

import pa.f_2

interface ValueParameterHolder : ClassifierContainer {
    val name: f_2
    val type: DeclarationDescriptor
    val isVararg: Boolean
}
