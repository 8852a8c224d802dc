/*
 * Shows the self-service wash screen. It collects MsoViewModel's uiState and keeps some
 * screen-local state: a pager sized by washPrograms, a plan index starting at 0, a link flag
 * starting true and a camera-online flag starting false. It passes all of this with the state to
 * MsoComponentContent inside a titled scaffold, and draws an error dialog on top when the state
 * has one.
 */
package mso

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.showPhoneErrorDialog
import app.navhost.AuthStateObserver
import app.premium.MsoComponentContent
import app.premium.MsoLoadEffect
import app.premium.MSOUIState
import app.premium.MsoViewModel
import app.premium.washPrograms
import app.ui3.TopBarScaffold

/** The self-service wash (app.premium.PremiumFragment, which AppActivity.openMso opens): prices, the web camera, the rules and the wash programs. */
@Composable
fun MsoScreen(navigateBack: () -> Unit, viewModel: MsoViewModel = viewModel()) {
    AuthStateObserver(viewModel)
    val state by viewModel.uiState.collectAsState()
    val pager = rememberPagerState { washPrograms.size }
    val plans = remember { mutableIntStateOf(0) }
    val showLink = remember { mutableStateOf(true) }
    val isCameraOnline = remember { mutableStateOf(false) }
    val scope = LocalLifecycleOwner.current.lifecycleScope
    // Keyed on state.link, so MsoLoadEffect is built on first composition and again only when the
    // link changes; it shares the camera flag with the content.
    remember(state.link) { MsoLoadEffect(state, scope, isCameraOnline) }
    TopBarScaffold("Мойка самообслуживания", navigateBack = navigateBack) {
        MsoComponentContent(state, pager, plans, showLink, isCameraOnline).invoke()
    }
    when (val dialog = state.dialog) {
        is MSOUIState.Dialog.Error -> showPhoneErrorDialog(dialog.text, viewModel::dismissDialog, viewModel::load)
        null -> {}
    }
}
