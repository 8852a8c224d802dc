/*
 * Hosts a Compose navigation graph inside a fragment. onCreateView returns a ComposeView whose
 * content builds a NavHost. The NavHost starts at an UpcomingTestDrive destination made from the
 * fragment's order id. upcomingTestDriveGraph fills in the graph and also receives the fragment
 * itself.
 */
package app.testdrive.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

class UpcomingTestDriveFragment: Fragment() {
    /**
     * Read lazily from the arguments on first use; a missing "order_id" gives an empty string,
     * while absent arguments make requireArguments throw.
     */
    private val testDriveId: String by lazy {
        requireArguments().getString("order_id").orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // rememberNavController keeps the same controller across recompositions of this
            // content.
            val navHostController = rememberNavController()
            val navDestination = UpcomingTestDrive(
                testDriveId
            )
            NavHost(
                navController = navHostController,
                startDestination = navDestination
            ) {
                upcomingTestDriveGraph(
                    navHostController,
                    this@UpcomingTestDriveFragment
                )
            }
        }
    }
}
