package tasks

import searching.SearchableFragment

/** Focuses the search field of [fragment] (posted by AppActivity.focusSearch once the screen has settled). */
class DelayedAction(private val fragment: SearchableFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.focusSearch()
    }
}
