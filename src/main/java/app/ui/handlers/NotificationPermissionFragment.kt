/*
 * Shows a Compose prompt about notifications in a dialog that runs in one of two modes, read from
 * its arguments. In settings mode its button opens the app's system settings; otherwise it
 * requests the notification permission. Both the permission result and the onResume check close
 * the dialog. It therefore disappears once the request returns, or when it comes to the foreground
 * and the permission is already granted.
 */
package app.ui.handlers

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.common.IntentUtils
import app.ui3.NotificationPrompt

class NotificationPermissionFragment : DialogFragment() {
    /**
     * Registered while the fragment is being constructed, because the Activity Result API needs
     * registration before the fragment is created. The dialog closes after any answer, whether
     * granted or denied.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        dismiss()
    }

    // True when the user has to be sent to the settings instead of being asked again
    val openSettings: Boolean by lazy { requireArguments().getBoolean("notification_warning_settings_mode") }

    /**
     * title and text are read once, on first use. A missing argument stays null and is shown as
     * empty through orEmpty.
     */
    val title: String? by lazy { requireArguments().getString("notification_warning_settings_mode.title") }

    val text: String? by lazy { requireArguments().getString("notification_warning_settings_mode.text") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the view lifecycle is destroyed, so it does not outlive
        // the dialog's view.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle)
            )
            setContent {
                NotificationPrompt(
                    title = title.orEmpty(),
                    text = text.orEmpty(),
                    dismissText =
                        if (!openSettings) "Хорошо"
                        else "Перейти в настройки",
                    onDismiss = ::dismiss,
                    modifier = Modifier.padding(20.dp),
                    // Settings mode opens the app's system settings and closes; otherwise the
                    // permission is asked for.
                    onNotificationSettingsRequest = {
                        if (openSettings) {
                            IntentUtils.openAppSettings(requireContext())
                            dismiss()
                        } else {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // In request mode, the prompt closes whenever the fragment resumes and the permission is
        // already granted, for example after the user comes back from another screen. Below API 33
        // the check is skipped, so the dialog stays open until the user closes it.
        if (!openSettings &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            dismiss()
        }
    }
}
