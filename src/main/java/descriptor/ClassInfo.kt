/*
 * Adds a read-only isInline flag, which implementers must supply, to the R9.b_2 contract.
 */
package descriptor

interface ClassInfo : R9.b_2 {
    val isInline: Boolean
}
