/*
 * Declaration descriptor carrying a boolean flag and a D_2 typeParameters value.
 */
package app.metadata

import W9.D_2

interface FlaggedClassDescriptor : DeclarationDescriptor {
    val isFlagged: Boolean
    val typeParameters: D_2
}
