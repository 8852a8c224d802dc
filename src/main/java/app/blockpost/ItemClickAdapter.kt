/*
 * Fixes a group index so item clicks report both indices to onItemClick.
 */
package app.blockpost

class ItemClickAdapter(private val onItemClick: (Int, Int) -> Unit, private val groupIndex: Int) : (Int) -> Unit {
    override fun invoke(itemIndex: Int) {
        onItemClick.invoke(groupIndex, itemIndex)
    }
}
