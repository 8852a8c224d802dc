/*
 * Callable member with supertypes, a return type, ordered value parameters and a suspend flag.
 */
package app.metadata

import W9.D_2

interface FunctionDescriptor : CallableMember, SupertypesHolder {
    val returnType: D_2
    val valueParameters: List<ValueParameterHolder>
    val isSuspend: Boolean
}
