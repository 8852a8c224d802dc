/*
 * Provides one click listener class for many screens. Each instance holds an untyped target and an
 * integer kind, and onClick casts target to the type that kind expects and runs that screen's
 * action. The actions range from going back and dismissing dialogs to opening a popup list and
 * sending comments or requests through ApiRequests. Nothing checks that kind and target type
 * match, so a mismatch only fails at click time with ClassCastException. Any kind outside 0 to 13
 * is handled as the details toggle.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import app.common.PopupItemClickListener
import app.common.dpToPx
import app.common.hideKeyboard
import app.details.DetailsFragment
import app.documents.DocumentCommentFragment
import app.insurance.InsuranceListFragment
import app.parking.ParkingFragment
import app.repository.ApiRequests
import app.request.RequestFormFragment
import app.request.RequestFragment
import app.review.ReviewAction
import app.review.ReviewFragment
import app.review.ReviewViewModel
import app.selection.SelectorFragment
import app.service.ServiceCommentFragment
import app.service.ServiceContactFragment
import app.ui.handlers2.BackFragment
import ru.zennetix.base.Analytics
import ru.zennetix.base.Analytics.ArchiveEvent
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.ui.ect.ScanBarcodeActivity

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
class OnClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 does the same as the dialog's own confirm listener: run onConfirm, then
                // dismiss.
                val dialog = target as AlertInfoDialog
                dialog.onConfirm.invoke()
                dialog.dismiss()
            }
            // Kinds 1 and 2 go through the activity's OnBackPressedDispatcher, so any registered
            // back callbacks run before the default back action.
            1 -> (target as BackFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            2 -> (target as InsuranceListFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            3 -> {
                // Toggles password visibility while keeping the cursor position
                val delegate = target as f6.t_2
                // Nothing happens when delegate.f is null. The selection end is captured before
                // the transformation method is swapped and restored afterwards; a negative value
                // is not restored.
                if (delegate.f != null) {
                    val selectionEnd = delegate.f.selectionEnd
                    if (delegate.f != null && delegate.f.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            4 -> {
                // A view drawn with alpha below 1 ignores the click entirely, so no popup opens.
                if (view.alpha < 1f) return
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val fragment = target as SelectorFragment
                val context: Context = fragment.requireActivity()
                val point = Point(location[0], location[1])
                val items = fragment.items
                val width = view.width
                val height = view.height
                // Popup list with the fragment's items, shown right below the clicked view
                val list = items.values.toList()
                val inflater = context.getSystemService("layout_inflater") as LayoutInflater
                val content = inflater.inflate(2131558629, null)
                val window = PopupWindow(context)
                window.contentView = content
                window.isFocusable = true
                window.width = width
                // The height grows with the item count. If dpToPx(50) gives 100, three items give
                // 3*100+70 = 370 pixels, while the width matches the clicked view.
                window.height = (dpToPx(50) * list.size + 70).toInt()
                val adapter = ArrayAdapter(context, 2131558636, list)
                val listView = content.findViewById<ListView>(2131362295)
                // Gravity 0 with the view's screen coordinates puts the popup's top-left corner at
                // the view's left edge, height pixels lower, so the popup sits just under the
                // view.
                window.showAtLocation(view, 0, point.x, point.y + height)
                // The listener is handed the window and the full items map, with
                // fragment.onItemSelected as the selection callback. The adapter only shows the
                // map's values, in map order.
                listView.onItemClickListener = PopupItemClickListener(window, { fragment.onItemSelected(it) }, items)
                listView.adapter = adapter
            }
            5 -> (target as ScanBarcodeActivity).onBackPressed()
            6 -> {
                // Analytics.instance is created on first use here, before the event is logged.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.logEvent(ArchiveEvent.PARKING_INF_CLICK)
                B6.a_2.z(target as ParkingFragment).i1()
            }
            7 -> ((target as ReviewFragment).viewModel as ReviewViewModel).dispatch(ReviewAction.Confirm)
            // Kind 8 lets any plain function act as the click action; its return value is ignored.
            8 -> (target as Function0<*>).invoke()
            9 -> {
                val fragment = target as DocumentCommentFragment
                // The comment is trimmed before sending, and the server's answer is passed to
                // fragment.onCommentSent through ApiCallback.
                val comment = fragment.binding.commentInput.text.toString()
                val id = fragment.doc.id
                ApiRequests.apiService()
                    .addDocumentComment(ApiRequests.token!!, id, comment.trim())
                    .enqueue(ApiCallback({ fragment.onCommentSent(it) }, true))
            }
            10 -> {
                val fragment = target as ServiceContactFragment
                // A call is started only when both contact and extension are set; the extension is
                // appended after a comma in the dial string.
                if (fragment.contact != null) {
                    val extension = fragment.extension
                    if (extension != null) {
                        fragment.startActivity(Intent.getIntentOld("tel:+70000000000,$extension"))
                    }
                }
            }
            11 -> {
                val fragment = target as ServiceCommentFragment
                val input = fragment.binding.commentInput
                val activity = fragment.requireActivity()
                // The keyboard is hidden and focus cleared before validation, so the keyboard
                // closes even when the empty-comment alert appears.
                input.hideKeyboard(activity)
                fragment.binding.commentInput.clearFocus()
                val text = fragment.binding.commentInput.text
                // Null or empty text becomes an empty string, and text made only of spaces trims
                // to empty too; in both cases the alert is shown and nothing is sent.
                val comment = if (text == null || text.length == 0) "" else fragment.binding.commentInput.text!!.toString().trim()
                if (comment.isEmpty()) {
                    AlertInfoOkDialog().apply {
                        arguments = bundleOf("text" to "Заполните комментарий", "button" to "Ок")
                    }.show(fragment.parentFragmentManager, "AlertInfoOk")
                    return
                }
                ApiRequests.addServiceComment(
                    fragment.service.id,
                    comment,
                ) { fragment.onCommentSent(it) }
            }
            12 -> {
                val fragment = target as RequestFormFragment
                ApiRequests.prepare()
                val request = fragment.request!!
                val id = request.id
                // toInt throws NumberFormatException on empty or non-numeric input, and request!!
                // throws if the fragment has no request. Each checkbox is sent as 1 when checked
                // and 0 otherwise.
                val count = fragment.binding.countInput.text.toString().toInt()
                ApiRequests.submitRequest(
                    id,
                    count,
                    if (fragment.binding.firstOptionCheck.isChecked) 1 else 0,
                    if (fragment.binding.secondOptionCheck.isChecked) 1 else 0,
                    fragment.binding.commentInput.text.toString(),
                ) { fragment.onRequestSent(it) }
            }
            13 -> (target as RequestFragment).requireActivity().onBackPressed()
            else -> {
                val fragment = target as DetailsFragment
                // With no items the click does nothing; otherwise detailsView switches between
                // VISIBLE (0) and GONE (8).
                if (!fragment.items.isEmpty()) {
                    fragment.binding.detailsView.visibility = if (fragment.binding.detailsView.visibility == 0) 8 else 0
                }
            }
        }
    }
}
