/*
 * Serves two screens from one callback, chosen by mode: 0 drives CallOrderFragment and any other
 * value drives VehicleActFragment, so target must be of the matching type or the casts throw
 * ClassCastException. For mode 0, the list is swapped for a wait message during the call. Success
 * then opens a dialog with the server's "responce" text, and failure restores the list and opens
 * an error dialog. For other modes, success broadcasts "UpdateTransitList" and saves photo paths,
 * and failure toasts the error.
 */
package app.bonus

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import app.common.IntentUtils
import app.navhost.BaseFragment
import app.ui.handlers.AlertInfoDialog
import app.ui.handlers.SimpleDialogFragment
import app.ui.request.VehicleActFragment
import com.google.gson.JsonElement
import ru.zennetix.data.network.ApiCallback

class ResultCallback(target: BaseFragment, mode: Int) : ApiCallback<JsonElement>() {
    private val target: BaseFragment = target
    private val mode: Int = mode
    override fun onStart() {
        // Only mode 1 acts here; mode 0 and other non-zero values do nothing at start.
        when (mode) {
            1 -> {
                (target as VehicleActFragment).binding.loader.setVisibility(View.GONE)
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            0 -> {
                (target as CallOrderFragment).apply {
                    binding.refreshLayout.isVisible = false
                    binding.textFirst.text = "Подождите"
                    binding.textFirst.isVisible = true
                }
            }

            else -> {
                (target as VehicleActFragment).apply {
                    binding.loader.visibility = View.VISIBLE
                    binding.info.isVisible = false
                }
            }
        }
    }

    override fun onSuccess(data: JsonElement) {
        when (mode) {
            0 -> {
                val fragment = target as CallOrderFragment
                // Any parse failure here, such as a non-object body or a missing "responce" key,
                // is caught and sends the user back instead of showing the dialog.
                try {
                    val text = data.asJsonObject.get("responce").asString
                    val action = DispatchingAction(fragment, 0)
                    val bundle = Bundle()
                    bundle.putString("text", text)
                    bundle.putString("button", "\u041e\u043a")
                    val dialog = SimpleDialogFragment()
                    dialog.callback = action
                    dialog.arguments = bundle
                    dialog.show(fragment.parentFragmentManager, "AlertInfoOkCallback")
                } catch (e: Exception) {
                    e.printStackTrace()
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            else -> {
                val fragment = target as VehicleActFragment
                IntentUtils.sendBroadcastToSelf(fragment.requireActivity(), Intent("UpdateTransitList"))
                fragment.savePhotoPaths()
            }
        }
    }

    override fun onError(error: String) {
        when (mode) {
            0 -> {
                (target as CallOrderFragment).apply {
                    // This undoes onFinish: the list comes back and the wait text is hidden before
                    // the error dialog opens.
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.textFirst.visibility = View.GONE
                    val bundle = Bundle()
                    bundle.putString("text", error)
                    bundle.putString("button", "\u041e\u043a")
                    val dialog = AlertInfoDialog()
                    dialog.arguments = bundle
                    // A plain AlertInfoDialog with no callback set, unlike the success dialog.
                    dialog.show(parentFragmentManager, "AlertInfoOk")
                }
            }

            else -> {
                (target as VehicleActFragment).apply {
                    // The info view hidden in onFinish is shown again alongside the toast, while
                    // the host is visible.
                    if (isVisible) {
                        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
                        binding.info.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
