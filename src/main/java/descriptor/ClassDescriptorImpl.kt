/*
 * Builds a class descriptor from classProto, an optional companionProto and a nameResolver,
 * passing values read from classProto and nameResolver on to DeclarationBase. Whether
 * companionProto is non-null becomes a boolean argument.
 */
package descriptor

import Q9.N_2
import Q9.T_2
import Q9.e_2

class ClassDescriptorImpl(
    ownerDescriptor: e_2,
    val classProto: T_2,
    val companionProto: T_2?,
    val nameResolver: N_2
) : DeclarationBase(
    ownerDescriptor,
    R9.f_2.a_2.a,
    classProto.n(),
    classProto.e(),
    companionProto != null,
    nameResolver.name,
    classProto.l(),
    null,
    Q9.b_2.a_2.DECLARATION,
    false,
    null
)
