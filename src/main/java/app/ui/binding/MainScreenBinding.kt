/*
 * Inflates the main screen and pulls out its tab container and Compose bottom bar, throwing if
 * either id is absent; unlike the other bindings here it does not implement ViewBinding.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import ru.zennetix.R

/** The main screen's views (layout main_screen): the tab container and the bottom navigation. */
class MainScreenBinding(val root: View, val mainScreenContainer: FrameLayout, val bNav: ComposeView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MainScreenBinding {
            // With attachToParent true, inflate returns parent rather than the layout's root, so
            // root is then the parent; the lookups still work because they search its descendants.
            val view = inflater.inflate(R.layout.main_screen, parent, attachToParent)
            return MainScreenBinding(view, view.findViewById<FrameLayout>(R.id.mainScreenContainer)!!, view.findViewById<ComposeView>(R.id.bNav)!!)
        }
    }
}
