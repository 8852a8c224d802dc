/*
 * Builds the contacts screen. It collects the view model's ui state, sets up auth observation and
 * action handling, and hands each pending one-shot event to LaunchedActionEffect. It then draws
 * the tabbed navigation view, and an error dialog on top when the state carries one.
 * PageContentLambda routes page, navigation and data clicks back into the view model.
 * ContactsNavigationView keeps the region bottom sheet toggle in its own local state.
 */
package app.contacts

import android.os.Build
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.actions.ActionHandler
import app.navhost.AuthStateObserver
import app.bottomsheet.RegionListBottomSheet
import app.dialog.showPhoneErrorDialog
import app.events.LaunchedActionEffect
import app.ui3.ActionButton
import app.ui3.NavigationView
import app.ui3.TabPager
import app.ui3.TitleBlock
import app.ui3.rememberTabPagerState
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun ContactsScreen(
    navigateBack: () -> Unit,
    viewModel: ContactsViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
) {
    val context = LocalContext.current
    AuthStateObserver(viewModel)
    ActionHandler(context)
    val uiState = viewModel.uiState.collectAsState()
    // Created once. On API S and later the content gets a default OverscrollConfiguration; on
    // older versions it gets null through LocalOverscrollConfiguration, which turns the overscroll
    // effect off.
    val copyActionBlock =
        remember {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                OverscrollConfiguration()
            } else {
                null
            }
        }
    val event = uiState.value.event
    // Recreated only when navigateBack or context changes, so LaunchedActionEffect gets the same
    // handler across recompositions.
    val actionBlock =
        remember(navigateBack, context) {
            ComposeAction(
                onContactsEvent = navigateBack,
                context = context,
            )
        }
    LaunchedActionEffect(viewModel, event, actionBlock)

    CompositionLocalProvider(LocalOverscrollConfiguration provides copyActionBlock) {
        PageContentLambda(
            uiState,
            viewModel,
            onBackClick = navigateBack,
        ).invoke()
    }

    // The dialog is drawn after the content, so it sits above it. Error is the only case handled
    // here; it uses the state's text, or a fixed fallback message when text is null.
    uiState.value.dialog?.let { dialog ->
        when (dialog) {
            is ContactsState.Dialog.Error -> {
                // Retry calls reload and dismiss calls dismissDialog. Both lambdas are remembered
                // per view model, so the dialog keeps stable callbacks.
                val onRetryClick: () -> Unit = remember(viewModel) { { viewModel.reload() } }
                val onDismiss: () -> Unit = remember(viewModel) { viewModel::dismissDialog }
                showPhoneErrorDialog(
                    text = dialog.text ?: "Не удалось загрузить контакты",
                    onDismissRequest = onDismiss,
                    onRepeatRequest = onRetryClick,
                )
            }
        }
    }
}

/**
 * Stateless scaffold. The title bar always has a back button and shows the region block only while
 * state.region is non-null. The body is a tab pager whose tabs and pages are built from the same
 * state.
 */
@Composable
fun ContactsNavigationView(
    state: ContactsState,
    onPageSelected: (Int) -> Unit,
    onContactPageChanged: (Int) -> Unit,
    onNavigationClick: (Int, Int) -> Unit,
    onContactDataClick: (Int, Int) -> Unit,
    onDrivewayPageChanged: (Int) -> Unit,
    onBackClick: () -> Unit,
) {
    // Flag for the region list sheet: tapping the region title sets it and the sheet's dismiss
    // clears it. It lives only in this composition, not in the view model.
    val checkedState = remember { mutableStateOf(false) }
    NavigationView(
        title = { ContactsTitle() },
        rightContent = {
            state.region?.let {
                TitleBlock(
                    region = it,
                    onTitleClick =
                        remember {
                            {
                                checkedState.value = true
                            }
                        },
                    modifier = Modifier.padding(end = 20.dp).align(Alignment.CenterEnd),
                    isLoading = false,
                )
            }
            ActionButton(
                backClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart),
            )
        },
        tabCallback = {
            val tabPagerState = rememberTabPagerState(remember { { 0 } })
            TabPager(
                state = tabPagerState.pagerState,
                tabs = { PageTabsLambda(state, onPageSelected).invoke() },
                content = {
                    ContactPagesLambda(
                        state,
                        onContactPageChanged,
                        onContactDataClick,
                        onNavigationClick,
                        onDrivewayPageChanged,
                    ).invoke()
                },
            )
        },
    )
    // Drawn after NavigationView, so the sheet appears over it whenever the flag is true.
    if (checkedState.value) {
        RegionListBottomSheet(
            dismiss =
                remember {
                    {
                        checkedState.value = false
                    }
                },
            tabSelected = null,
            isFull = null,
        )
    }
}
