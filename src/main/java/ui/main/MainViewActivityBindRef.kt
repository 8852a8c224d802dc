/*
 * Wraps a FragmentActivity as a no-argument function that calls clearBackStack on it.
 */
package ui.main

import androidx.fragment.app.FragmentActivity
import app.common.clearBackStack

class MainViewActivityBindRef(private val f : FragmentActivity) : () -> Unit {
    override fun invoke() = f.clearBackStack()
}
