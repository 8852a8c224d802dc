/*
 * Serves as the type constructor for types that could not be resolved. It has no parameters or
 * supertypes and is never nullable. It reports the shared unknown error class as its descriptor
 * and the shared lazily built error member scope.
 */
package error.type

import app.descriptors.ClassifierDescriptor
import app.descriptors.TypeParameterDescriptor
import app.scopes.ErrorMemberScope
import app.scopes.MemberScope
import app.belvotix.KotlinType
import app.belvotix.TypeConstructor

class ErrorType(val kind: ErrorTypeKind, vararg val formatParams: String) : TypeConstructor {
    /**
     * Built once, at construction: kind.debugMessage is formatted with formatParams, so a "%s"
     * message with "Foo" gives "[Error type: Foo]". Too few params throws
     * MissingFormatArgumentException.
     */
    val message: String = String.format("[Error type: %s]", String.format(kind.debugMessage, *formatParams))

    override val parameters: List<TypeParameterDescriptor>
        get() = emptyList()

    override val memberScope: MemberScope
        get() = ErrorMemberScope.lazyScope.value

    override val supertypes: Collection<KotlinType>
        get() = emptyList()

    override val declarationDescriptor: ClassifierDescriptor
        get() = ErrorUtils.unknownClassType

    override val isMarkedNullable: Boolean
        get() = false

    override fun toString(): String {
        return message
    }
}
