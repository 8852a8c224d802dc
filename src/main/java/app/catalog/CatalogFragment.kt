package app.catalog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ru.zennetix.domain.CatalogFilterType
import T3.a0_2
import D0.y1_2
import Dc.L_2
import p1.n1_2

class CatalogFragment : Fragment() {

    /**
     * Lazy, so each value is read once on first use inside the composition; a value of another
     * type makes the cast throw.
     */
    private val filterType by lazy { L_2(this, 4).invoke() as CatalogFilterType }
    private val brand by lazy { Ee.b_2(this, 1).invoke() as String }
    private val model by lazy  { Gd.d_2(this, 4).invoke() as String }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = ComposeView(requireContext())

        root.setViewCompositionStrategy(
            n1_2.a_2(lifecycle)
        )

        root.setBackgroundColor(Color.WHITE)

        // Setting any click listener makes the root clickable, so taps stop here instead of
        // reaching views underneath.
        root.setOnClickListener(NoOpClickListener())

        root.setContent {

            val navController = y1_2.F()

            val startDestination = CarCatalog(filterType, brand, model)

            // Keyed on the controller and fragment, so the builder is recreated only when either
            // changes.
            val builder = remember(navController, this@CatalogFragment) {
                Cd.o_2(3, navController, this@CatalogFragment)
            }

            a0_2.b(
                navController,
                startDestination,
                builder = builder,
            )
        }

        return root
    }
}
