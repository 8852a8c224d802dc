/*
 * Joins classifier-container, modality and naming contracts, adding a defaultType of q_2.
 */
package app.metadata

import W9.q_2

interface CallableMember : ClassifierContainer, ModalityHolder, NamedDescriptor {
    val defaultType: q_2
}
