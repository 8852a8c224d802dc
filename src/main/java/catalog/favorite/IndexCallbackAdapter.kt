/*
 * Forwards each index it receives, unchanged, to the wrapped callback, so the callback can be
 * passed as a function object.
 */
package catalog.favorite

class IndexCallbackAdapter(private val onIndexChange: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(i: Int) {
        onIndexChange(i)
    }
}
