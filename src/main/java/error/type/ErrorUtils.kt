/*
 * Holds shared error descriptors and builds error types and scopes. createErrorType wraps an
 * ErrorType constructor in an ErrorTypeWithScope, whose non-throwing scope is labelled with that
 * constructor's message. isError recognises descriptors that are, or sit directly inside, an
 * ErrorClassDescriptor, plus the unresolved singleton.
 */
package error.type

import app.descriptors.DeclarationDescriptor
import app.descriptors.ModuleDescriptor
import app.names.Name
import app.belvotix.TypeConstructor
import app.belvotix.TypeProjection

object ErrorUtils {
    val unresolvedKind: UnresolvedClassDescriptor = UnresolvedClassDescriptor.INSTANCE

    val unknownClassType: ErrorClassDescriptor = ErrorClassDescriptor(Name.special(
        String.format("<Error class: %s>", "unknown class")
    ))

    /**
     * Built during object initialization, after unknownClassType, with no format params and an
     * empty type-argument list.
     */
    val cyclicSupertypesType: ErrorTypeWithScope = createErrorType(ErrorTypeKind.CYCLIC_SUPERTYPES)

    val errorPropertyType: ErrorTypeWithScope = createErrorType(ErrorTypeKind.ERROR_PROPERTY_TYPE)

    val errorTypeSet: Set<ModuleDescriptor> = setOf(ErrorModuleDescriptor())

    fun createErrorScope(kind: ErrorScopeKind, throwing: Boolean, vararg formatParams: String): ErrorScope {
        // throwing picks ThrowingErrorScope over the plain ErrorScope; both receive a copy of the
        // params.
        return if (throwing) {
            ThrowingErrorScope(kind, *formatParams.copyOf())
        } else {
            ErrorScope(kind, *formatParams.copyOf())
        }
    }

    fun createErrorScopeDefault(kind: ErrorScopeKind, vararg formatParams: String): ErrorScope {
        return createErrorScope(kind, false, *formatParams.copyOf())
    }

    fun createErrorType(kind: ErrorTypeKind, vararg formatParams: String): ErrorTypeWithScope {
        val typeArguments: List<TypeProjection> = emptyList()
        val errorKotlinType: ErrorType = createErrorClassType(kind, *formatParams.copyOf())
        return createErrorTypeWithScope(kind, typeArguments, errorKotlinType, *formatParams.copyOf())
    }

    fun createErrorClassType(kind: ErrorTypeKind, vararg formatParams: String): ErrorType {
        return ErrorType(kind, *formatParams.copyOf())
    }

    fun createErrorTypeWithScope(
        kind: ErrorTypeKind,
        typeArguments: List<TypeProjection>,
        typeConstructor: TypeConstructor,
        vararg formatParams: String
    ): ErrorTypeWithScope {
        return ErrorTypeWithScope(
            typeConstructor,
            createErrorScopeDefault(ErrorScopeKind.ERROR_TYPE_SCOPE, typeConstructor.toString()),
            kind,
            typeArguments,
            false,
            *formatParams.copyOf()
        )
    }

    fun isError(descriptor: DeclarationDescriptor?): Boolean {
        // False for null. Otherwise it is true for an error class, for anything whose containing
        // declaration is one, or for the unresolved singleton compared by identity.
        return descriptor != null && (descriptor is ErrorClassDescriptor || descriptor.getContainingDeclaration() is ErrorClassDescriptor || descriptor === unresolvedKind)
    }
}
