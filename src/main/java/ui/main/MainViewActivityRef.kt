/*
 * Wraps a FragmentActivity as a no-argument function calling restartApp(false) on it.
 */
package ui.main

import androidx.fragment.app.FragmentActivity
import app.common.restartApp

class MainViewActivityRef(private val f : FragmentActivity) : () -> Unit {
    override fun invoke() = f.restartApp(false)
}
