package photos

import android.view.View
import app.model.ZnWork
import navigation.AppNavigator
import ui.main.MainView

/*
 * The cases of the R8-merged hubs (app/ui/handlers/DispatchClickListener2 default case, app/functions/MultiCaseFunction
 * case 8) that belong to the service in work; the hubs stay out of the build (README).
 */

/** The search button over the service in work: MainView's opener of the service-in-work search. */
class ServiceInWorkSearchClick(private val fragment: ServiceInWorkFragment) : View.OnClickListener {
    override fun onClick(v: View?) = (fragment.requireActivity() as AppNavigator).openServiceInWorkSearch()
}

/** A tapped work order of a page: handed to the main screen (MainView.onWorkClick). */
class WorkSelected(private val fragment: ItemsListFragment) : (ZnWork) -> Unit {
    override fun invoke(work: ZnWork) = (fragment.requireActivity() as MainView).onWorkClick(work)
}
