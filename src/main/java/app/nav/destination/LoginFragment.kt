package app.nav.destination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.codeinput.CodeScreen
import app.common.navigateToLogin
import app.login.LoginScreen

/**
 * The login host (what employee/parking/NavGraphLambda case 2 builds): the phone ([AuthPhone]), then the SMS code
 * ([AuthCode]); «Контакты» opens the dealer contacts. Signed in, it hands the activity back to the start (navigateToLogin).
 */
class LoginFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val navController = rememberNavController()
                val completion: DismissFragmentAction = { requireActivity().navigateToLogin() }
                NavHost(navController, AuthPhone) {
                    composable<AuthPhone> { entry ->
                        LoginScreen(
                            navigateToCode = { phone, uid -> navController.navigate(AuthCode(uid.ifEmpty { null }, phone)) },
                            dismissFragmentAction = completion,
                            navigateToContacts = { navController.navigate("contacts") },
                            // Set by the code screen's way back that asks for a new number (PopBackStackLambda kind 0).
                            needClearPhone = { entry.savedStateHandle.remove<Boolean>("clear_phone") == true },
                        )
                    }
                    composable("contacts") { app.contacts.ContactsScreen(navigateBack = { navController.popBackStack() }) }
                    composable<AuthCode> {
                        CodeScreen(
                            navigateBack = { navController.popBackStack() },
                            dismissFragmentAction = completion,
                            navigateBackAndClearPhone = {
                                navController.previousBackStackEntry?.savedStateHandle?.set("clear_phone", true)
                                navController.popBackStack()
                            },
                        )
                    }
                }
            }
        }
}
