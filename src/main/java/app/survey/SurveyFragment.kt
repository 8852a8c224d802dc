/*
 * Hosts the survey flow inside a ComposeView. Each onCreateView builds a NavHost that starts at
 * the start route, and the destination graph comes from SwitchFunction1, built from this fragment
 * and its controller. The route screens read the survey id from lazyModel.
 */
package app.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.insurance.SwitchFunction1
import androidx.compose.foundation.layout.fillMaxSize
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

class SurveyFragment : Fragment() {
    /**
     * Reads "survey_id" from the arguments on first access and caches it. Missing arguments or a
     * missing key give an empty string, which the routes then put in place of "{id}".
     */
    val lazyModel = lazy { arguments?.getString("survey_id").orEmpty() }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val context = this.requireContext()
        val view = ComposeView(context)

        view.setContent {
            val navController = rememberNavController()
            val modifier = Modifier.fillMaxSize()
            val startDestination = ScreenRoutes.startRoute
            // Remembered so that recomposition reuses the same builder until the fragment or the
            // controller changes.
            val builder = remember(this@SurveyFragment, navController) {
                SwitchFunction1(3, this@SurveyFragment, navController)
            }
            NavHost(navController, startDestination, modifier = modifier, builder = builder)
        }

        return view
    }
}
