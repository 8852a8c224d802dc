/*
 * Shows a bottom sheet with a Compose loading screen while single sign-on runs, and stops the
 * running sign-on job when the sheet is cancelled. The cancel button and ordinary dialog
 * cancellation both end in onCancel, which reaches the sign-on session through a lazily resolved
 * view model.
 */
package sid.sdk.ui.screens.view.sso.loading

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import components.BottomSheetContainer
import core.LoadingSsoScreen
import app.core.ScreenViewModel
import core.koinApp
import core.resolveViewModel
import sid.sdk.ui.screens.view.defaults.SIDBottomSheetDialogFragment

internal class LoadingSsoBottomSheetFragment : SIDBottomSheetDialogFragment() {

    // Resolved from the SDK's own container; fails until the SDK has been initialized.
    private val vm: ScreenViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The fragment's own store scopes the view model to this fragment's lifetime.
        val viewModelStore = this@LoadingSsoBottomSheetFragment.viewModelStore
        val extras = defaultViewModelCreationExtras
        // A null anywhere in this chain means no container is available.
        val scope = koinApp?.koin?.scopeRegistry?.rootScope
            ?: throw IllegalStateException(
                "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы."
            )
        resolveViewModel(ScreenViewModel::class, viewModelStore, extras, null, scope, null)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Touching vm here can throw if initialization never happened; a null authJob means
        // nothing is cancelled.
        vm.ssoSession.authJob?.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the view tree's lifecycle rather than the fragment's.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BottomSheetContainer {
                // cancel(), unlike dismiss(), invokes onCancel, so the button stops the job as a
                // back press would; with no dialog the click does nothing.
                LoadingSsoScreen(onClickCancel = { this@LoadingSsoBottomSheetFragment.dialog?.cancel() })
            }
        }
    }
}
