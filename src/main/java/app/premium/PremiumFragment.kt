/*
 * Hosts a Compose navigation graph inside a fragment: a white ComposeView whose content builds a
 * NavHost starting at the "start" route.
 */
package app.premium

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.catalog.NoOpClickListener
import app.premium.PremiumGraph

class PremiumFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle?): View? {
        val context = requireContext()
        return ComposeView(context).apply {
            setBackgroundColor(Color.WHITE)
            // Setting any click listener marks the view clickable, so touches stop here instead of
            // reaching views beneath it.
            setOnClickListener(NoOpClickListener())

            setContent {
                val navCtrl = rememberNavController()
                // Keyed on the fragment, so the graph builder is created once per fragment
                // instance and kept across recompositions.
                val entries = remember(this@PremiumFragment) { PremiumGraph(this@PremiumFragment, 6) }
                NavHost(navCtrl, startDestination = "start", builder = entries)
            }
        }
    }
}
