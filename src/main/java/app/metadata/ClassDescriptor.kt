/*
 * Exposes a class's identity, type parameters, member collections and supertypes, plus boolean
 * flags for inline, abstract, sealed, data and companion kinds; it declares only read-only
 * properties and no methods.
 */
package app.metadata

import W9.q_2
import pa.c_2
import pa.f_2
import java.util.ArrayList

interface ClassDescriptor : Parameterized, ModalityHolder, SupertypesHolder {
  val classId: c_2
  val typeParameters: Collection<TypeParameterDescriptor>
  val defaultType: q_2
  val members: Collection<ClassMembersContainer?>
  val methods: Collection<FunctionDescriptor>
  val constructors: ArrayList<*>
  val nestedTypeNames: Collection<f_2>
  val allSupertypes: Collection<TypeParameterDescriptor>
  val sealedSubclasses: Collection<ValueParameterDescriptor>
  val isInline: Boolean
  val isAbstract: Boolean
  val isSealed: Boolean
  val isData: Boolean
  val isCompanion: Boolean
}
