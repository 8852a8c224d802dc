/*
 * Turns each employee-screen event into a side effect. Contact events go to the IntentUtils
 * helpers with the held Context, and the rest go to the rating and navigation callbacks given at
 * construction. Because the class is itself a function of an event, an instance can be passed
 * anywhere an event callback is expected.
 */
package app.colleague

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.colleague.EmployeeItemUiState.Event.*
import app.common.IntentUtils
import app.model.DayItem
import app.ui.handlers.SimpleDialogFragment
import app.utils.BundleUtils
import kotlin.reflect.KFunction2

class EventHandler(
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val onRate: (DayItem, Float?) -> Unit,
    private val openGallery: KFunction2<List<String>, Int, Unit>,
    private val navigateToBirthday: (id: Long, phone: String) -> Unit,
    private val navigateToDirector: (id: Int) -> Unit,
    private val navigateToEmployees: (query: String) -> Unit,
) : (EmployeeItemUiState.Event) -> Unit {

    override fun invoke(event: EmployeeItemUiState.Event) {
        when (event) {
            NavigateBack -> onDismiss()
            is CallPhone -> IntentUtils.callPhone(context, event.number, null)
            is CallWorkPhone -> IntentUtils.callWorkPhone(context, event.extension)
            is Rate -> onRate(event.employee, event.rating)

            is SendEmail -> {
                IntentUtils.sendEmail(context, event.email)
            }

            // Shows a fixed one-button info dialog instead of opening a rating flow.
            NotWorkMessage -> {
                val message =
                    "Вы пока не воспользовались ни одной услугой, которую можно было бы оценить. Мы будем рады видеть Вас нашим клиентом!"
                val bundle = BundleUtils.bundleOf("text", message, "button", "Ок")
                val dialog = SimpleDialogFragment()
                dialog.arguments = bundle
                // The cast assumes the Context is a FragmentActivity, and any other Context makes
                // this throw ClassCastException. The tag identifies the dialog inside the fragment
                // manager.
                dialog.show((context as FragmentActivity).supportFragmentManager, "AlertInfoOk")
            }

            is Save -> {
                IntentUtils.addContact(context, event.contact)
            }

            is Share -> {
                IntentUtils.shareVcard(context, event.file)
            }

            is OpenWhatsApp -> {
                IntentUtils.openWhatsApp(context, event.phone, null)
            }

            is OpenGallery -> openGallery(event.images.toList(), 0)
            is NavigateToBirthday -> navigateToBirthday(event.id, event.phone)
            is NavigateToDirector -> navigateToDirector(event.id)
            is NavigateToEmployees -> navigateToEmployees(event.query)
        }
    }
}
