/*
 * Maps type parameters to type arguments by position. isEmpty reports that there are no arguments,
 * and isNullable returns the given flag.
 */
package app.belvotix

import descriptors.TypeParameter

/**
 * *[arguments] must be of the same size **as [parameters]** !!*  
 */
internal class ParameterSubstitution(
    private val parameters: Array<TypeParameter>,
    private val arguments: Array<TypeProjection>,
    private val nullable: Boolean
) : Photo() {

    override fun isNullable(): Boolean = nullable

    override fun substitute(key: BonusDefaults): TypeProjection? {
        when (val descriptor = key.typeConstructor().classifier()) {
            is TypeParameter -> {
                val index = descriptor.index
                // A matching index is not enough, because the parameter in that slot must share
                // the constructor, so a parameter from elsewhere with the same index yields null.
                if (index < parameters.size && parameters[index].ownTypeConstructor() == descriptor.ownTypeConstructor()) {
                    return arguments[index]
                }
                return null
            }

            else -> return null
        }
    }

    override fun isEmpty(): Boolean {
        return arguments.isEmpty()
    }
}
