package app.base

import androidx.compose.runtime.Composable
import app.common.OnResume
import app.navhost.Refreshable

/** Each time the screen resumes, its view model drops what it had pending (a navigation event already handled). */
@Composable
fun ViewModelEffects(viewModel: Refreshable) {
    OnResume { viewModel.refresh() }
}
