/*
 * Adapts the collected state and the view model into the callbacks ContactsNavigationView takes.
 * The method references and both click action objects are remembered per view model, so
 * recomposition passes the same callback instances, while the state is read from the State holder
 * on each invocation.
 */
package app.contacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

class PageContentLambda(
    private val stateHolder: State<ContactsState>,
    private val viewModel: ContactsViewModel,
    private val onBackClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ContactsNavigationView(
            state = stateHolder.value,
            onPageSelected = remember(viewModel) { viewModel::onPageSelected },
            onContactPageChanged = remember(viewModel) { viewModel::onContactPageChanged },
            onNavigationClick = remember(viewModel) { NavigationClickAction(viewModel) },
            onContactDataClick = remember(viewModel) { ContactDataClickAction(viewModel) },
            onDrivewayPageChanged = remember(viewModel) { viewModel::onDrivewayPageChanged },
            onBackClick = onBackClick,
        )
    }
}
