/*
 * Annotated contract for visibility plus operator, external and infix flags.
 */
package app.metadata

import Q9.g0_2

interface ModalityHolder : Annotated {
    val visibility: g0_2
    val isOperator: Boolean
    val isExternal: Boolean
    val isInfix: Boolean
}
