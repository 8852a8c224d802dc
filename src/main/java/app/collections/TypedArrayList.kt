/*
 * ArrayList of Item created with a given initial capacity that also serves as an ItemList. The
 * four overrides forward unchanged to ArrayList, so lookup and removal compare by equals.
 */
package app.collections

import java.util.ArrayList

class TypedArrayList(capacity: Int) : ArrayList<Item>(capacity), ItemList {

    override fun contains(element: Item): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Item): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Item): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: Item): Boolean {
        return super.remove(element)
    }
}
