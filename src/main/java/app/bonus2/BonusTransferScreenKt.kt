/*
 * Builds a Compose screen for choosing which contact receives a bonus transfer. TransferScreen
 * collects the uiState of ContactListViewModel and forwards navigation events to the caller's
 * callbacks. It shows that state's dialogs and sends every user action back to the view model. It
 * also runs the READ_CONTACTS permission flow: a counter key restarts a check that may launch the
 * system request, and a grant triggers onPermissionGranted. TransferContent is stateless and draws
 * a header, a collapsing search toolbar and a paged list, where a contact-book entry comes before
 * the ContactItem rows.
 */
package app.bonus2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.OnLifecycleEventChanged
import app.common.bottomShadow
import app.common.rippleClickable
import app.common.shareInvite
import app.dialog.ConfirmDialog
import app.dialog.DismissableDialog
import app.dialog.ErrorDialog
import app.navigation.NavigationEffect
import app.paging.PagedLazyColumn
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppButton
import app.ui3.AppSurface
import app.ui3.LabeledIcon
import app.ui3.LoadingIndicator
import app.ui3.RemoteImage
import app.ui3.SearchTextField
import app.ui3.ToolbarScaffold
import app.ui3.outlineButtonColors
import app.ui3.rememberToolbarScrollConnection
import kotlin.math.roundToInt

/**
 * Draws one contact row with the icon on the left, an optional name line and a phone line. If the
 * name is present, the company is appended after a comma in the secondary colour. For example,
 * name "Anna" and company "Acme" render as "Anna, Acme" on one line, ellipsized if it is too long.
 */
@Composable
fun ContactItem(
    model: ContactListUiState.ContactItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().heightIn(min = 75.dp).background(Color.White).rippleClickable(onClick = onClick)) {
        RemoteImage(
            model = model.icon, modifier = Modifier.align(Alignment.CenterStart).padding(start = 20.dp).size(35.dp)
        )
        // The 75dp start padding equals the icon's 20dp start padding plus its 35dp size plus a
        // 20dp gap, so the text always begins right of the icon.
        Column(modifier = Modifier.padding(start = 75.dp, top = 20.dp, end = 20.dp, bottom = 20.dp).align(Alignment.CenterStart)) {
            // Copying the name into a local lets the null check smart-cast it for the append
            // below.
            val lname = model.name
            if (lname != null) {
                BasicText(
                    text = buildAnnotatedString {
                        append(lname)
                        // Same local-copy pattern as the name. When company is null, only the name
                        // is shown.
                        val company = model.company
                        if (company != null) {
                            withStyle(SpanStyle(color = AppColors.secondary)) {
                                append(", ")
                                append(company)
                            }
                        }
                    },
                    style = TextStyles.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // When there is no name line, the phone is the row's only text and is drawn black.
            // Otherwise it is drawn in the secondary colour as a subtitle.
            BasicText(
                text = model.phone,
                style = TextStyles.body.copy(color = if (lname == null) Color.Black else AppColors.secondary), )
        }
        // Bottom divider
        Spacer(Modifier.background(AppColors.divider).height(2.dp).fillMaxWidth().align(Alignment.BottomStart))
    }
}

/**
 * Connects the view model to the UI and owns the contacts permission state. That state lives in
 * remembered local variables, not in the view model.
 */
@Composable
fun TransferScreen(
    navigateBack: () -> Unit,
    navigateNext: (order: Int) -> Unit,
    viewModel: ContactListViewModel = viewModel(),
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()

    NavigationEffect(viewModel, uiState.navigation) { navigation ->
        when (navigation) {
            is ContactListUiState.Navigation.Back -> navigateBack()
            is ContactListUiState.Navigation.Next -> navigateNext(navigation.order)
        }
    }

    // Changing this key re-runs the contacts permission check
    var permissionCheckKey by remember { mutableIntStateOf(0) }
    // Set both by the check effect below and by the launcher result. It starts false, so the
    // effect keyed on it does nothing until a real grant.
    var hasPermission by remember { mutableStateOf(false) }
    // Becomes true after a denied request. While it is true, neither the resume handler nor the
    // check effect requests the permission again, so a denial cannot cause an immediate request
    // loop.
    var showRationale by remember { mutableStateOf(false) }

    // The callback runs after the system permission prompt closes. A denial switches the screen to
    // the rationale dialog.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        hasPermission = granted
        showRationale = !granted
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    OnLifecycleEventChanged(lifecycle = lifecycleOwner.lifecycle, doOnResume = {
        if (!hasPermission && !showRationale) {
            permissionCheckKey++
        }
    })

    TransferContent(state = uiState,
        onBackClick = {
            viewModel.onBackClick()
        },
        onLoadMoreRequest = {
            viewModel.loadMore()
        },
        onQueryTextChanged = { text ->
            viewModel.onQueryTextChanged(text)
        },
        onContactClick = {
            viewModel.onContactClick()
        },
        onItemClick = {
            viewModel.onItemClick(it)
        },
    )

    // Both dialog kinds close through viewModel.dismissDialog, so the view model decides when
    // uiState.dialog goes back to null.
    when(val dialog = uiState.dialog) {
        is ContactListUiState.Dialog.UserNotFound -> UserNotFoundDialog(
            phone = dialog.phone,
        ) {
            viewModel.dismissDialog()
        }
        null -> Unit
        is ContactListUiState.Dialog.Error -> {
            ErrorDialog(message = dialog.message, onDismissRequest = { viewModel.dismissDialog() })
        }
    }

    // Runs once on first composition with key 0, then again on every key change. It reads the real
    // permission and launches the request only if the permission is missing and no rationale is
    // shown. Trace: first open without access → check false → prompt → denied → rationale → user
    // opens settings → returns → resume bumps the key → check true → list loads.
    LaunchedEffect(permissionCheckKey) {
        hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        if (!hasPermission && !showRationale) {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    // Keyed on hasPermission, so onPermissionGranted runs each time the value changes to true, not
    // on every recomposition.
    LaunchedEffect(hasPermission) {
        if (hasPermission) {
            viewModel.onPermissionGranted()
        }
    }

    // Every exit path clears showRationale. The confirm button additionally opens this app's
    // system settings page, so the user can grant access by hand.
    if (showRationale) {
        ConfirmDialog(
            title = "Внимание",
            text = "Для перевода бонусов нужен доступ к контактам",
            confirmText = "Настройки",
            declineText = "Отмена",
            onConfirm = {
                showRationale = false
                // Opens the app's system settings page
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            onDecline = {
                showRationale = false
            },
            onDismiss = {
                showRationale = false
            },
            showError = true
        )
    }

}

/**
 * Holds no screen state of its own beyond list and focus handles. Every action goes out through
 * the callbacks.
 */
@Composable
fun TransferContent(
    state: ContactListUiState,
    onBackClick: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onQueryTextChanged: (TextFieldValue) -> Unit,
    onContactClick: () -> Unit,
    onItemClick: (Int) -> Unit,
) {
    // Focus is cleared before the back action and before each list click, so the search field does
    // not keep focus when leaving or selecting.
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()
    // Collapses the search toolbar while the list is scrolled
    val scrollConnection = rememberToolbarScrollConnection(canScrollBackward = { listState.canScrollBackward })
    Column {
        Box(modifier = Modifier.fillMaxWidth().background(AppColors.background)) {
            LabeledIcon(
                2131231165,
                modifier = Modifier.size(48.dp).rippleClickable(onClick = {
                    focusManager.clearFocus()
                    onBackClick()
                }),
                contentScale = ContentScale.FillHeight,
            )
            val titleText = "Кому перевести бонусы"
            BasicText(titleText, style = TextStyles.subheading, modifier = Modifier.padding(horizontal = 60.dp, vertical = 10.dp).align(Alignment.Center))
        }

        // weight(1f) gives this box the height left under the header. nestedScroll routes list
        // scrolling into the toolbar connection. clipToBounds keeps the shifted toolbar from
        // drawing over the header.
        Box(modifier = Modifier.weight(1f).nestedScroll(scrollConnection).clipToBounds()) {
            ToolbarScaffold(
                state = scrollConnection.toolbarState,
                toolbar = {
                    AppSurface(
                        modifier = Modifier
                            .offset { IntOffset(0, scrollConnection.toolbarOffset.roundToInt()) }
                            .background(Color.White)
                            .bottomShadow(0)
                    ) {
                        // Each edit is passed up whole as a TextFieldValue. The field shows
                        // state.query, so typing only appears once the view model updates that
                        // query.
                        SearchTextField(value = state.query, onValueChange = onQueryTextChanged)
                    }
                },
            ) { padding ->
                PagedLazyColumn(
                    pagingState = state.items,
                    onLoadMore = onLoadMoreRequest,
                    listState = listState,
                    contentPadding = PaddingValues(top = padding.calculateTopPadding() + 20.dp, bottom = 20.dp),
                ) {
                    // A fixed first item always sits above the contacts, even when the list is
                    // empty.
                    item {
                        ContactBookItem(onClick = {
                            focusManager.clearFocus()
                            onContactClick()
                        })
                    }
                    // The index counts within state.items.list, not LazyColumn positions, so the
                    // first contact reports onItemClick(0) even though it is the second row.
                    itemsIndexed(state.items.list) { index, item ->
                        ContactItem(
                            model = item,
                            onClick = {
                                focusManager.clearFocus()
                                onItemClick(index)
                            },
                        )
                    }
                }
            }
            LoadingIndicator(visible = state.items.loading && !state.items.canLoadMore)
        }
    }
}

/**
 * Shows the phone number that was not found and offers two buttons, invite or close. Both buttons
 * dismiss the dialog.
 */
@Composable
fun UserNotFoundDialog(phone: String, onDismissRequest: () -> Unit) {
    val context = LocalContext.current
    DismissableDialog(onDismissRequest = onDismissRequest) {
        Column(modifier = Modifier.padding(PaddingValues(20.dp))) {
            BasicText(text = "Пользователь не найден", style = TextStyles.subheading)
            BasicText(text = "По номеру телефона $phone пользователь Демоклуб не найден.", modifier = Modifier.padding(top = 10.dp, bottom = 20.dp), style = TextStyles.body)
            LabeledIcon(2131231498, modifier = Modifier.align(Alignment.CenterHorizontally))
            // The invite button dismisses the dialog before calling shareInvite, so the dialog is
            // already closed when the share flow starts.
            AppButton(
                modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                enabled = true,
                onClick = {
                    onDismissRequest()
                    shareInvite(context)
                },
            ) {
                BasicText("Пригласить")
            }
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                onClick = onDismissRequest,
                colors = outlineButtonColors(AppColors.secondary, AppColors.secondary),
            ) {
                BasicText("Закрыть")
            }
        }
    }
}
