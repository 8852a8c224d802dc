package app.navigation

import androidx.fragment.app.Fragment
import ui.main.MainView

/** The activity as the screens' MainView (AppActivity implements it). */
fun Fragment.getMainView(): MainView = requireActivity() as MainView

/** The same for a fragment handed in. */
fun getManager(fragment: Fragment): MainView = fragment.getMainView()
