/*
 * Single operation deciding whether two class lists match; ClassRegistry extends it.
 */
package app.collections

interface PairMatcher {
    fun matches(first: ClassList, second: ClassList): Boolean
}
