/*
 * Hosts the test drive flow in a ComposeView whose NavHost starts at the brand list, with both the
 * back and done callbacks routed to the activity's back dispatcher. Optional brand and model
 * arguments act as a one-time deep link, which a LaunchedEffect pushes onto the back stack.
 */
package testdrive

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.catalog.NoOpClickListener
import androidx.navigation.NavGraphBuilder

class TestDriveFragment : androidx.fragment.app.Fragment() {

    /**
     * Pending preselected brand; it stays non-null only until the launch effect consumes it.
     */
    private var brand: String? = null

    private val brandState: Lazy<String?> = lazy { arguments?.getString("testdrive_model") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read only on a fresh start, so a recreated fragment does not replay the deep link.
        if (savedInstanceState == null) brand = arguments?.getString("testdrive_brand")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                val clickListener = remember { NoOpClickListener() }

                // Giving the view a click listener makes it clickable, so taps are consumed here.
                this.setOnClickListener(clickListener)

                setBackgroundColor(Color.WHITE)

                val navController = rememberNavController()

                NavHost(
                    navController = navController,
                    startDestination = TestDriveBrands,
                    modifier = Modifier,
                    builder = remember(navController, this@TestDriveFragment) {
                        val builder: NavGraphBuilder.() -> Unit = {
                            val back = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                            addTestDriveDestinations(navController, back, back)
                        }
                        builder
                    }
                )
                LaunchedEffect(key1 = brand) {
                    // Open the preselected brand (and model) once, then forget it
                    brand?.let { brandCode ->
                        navController.navigate(
                            TestDriveModels(
                                brand = brandCode.toString(),
                            )
                        )

                        // Example: brand "X" with model "Y" gives the stack TestDriveBrands,
                        // TestDriveModels(X), TestDriveDate(X, Y); with no model it stops at the
                        // models screen.
                        if (brandState.value != null) {
                            navController.navigate(
                                TestDriveDate(
                                    brand = brandCode.toString(),
                                    model = brandState.value.toString()
                                )
                            )
                        }

                        // Cleared so that a later onCreateView, such as when the view is rebuilt,
                        // starts at the brand list again.
                        brand = null
                    }
                }
            }
        }
    }
}
