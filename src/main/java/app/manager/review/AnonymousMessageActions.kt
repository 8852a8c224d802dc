package app.manager.review

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import ru.zennetix.ui.ect.CameraActivity

/**
 * Closes the screen: pops it off the back stack it was opened on ("ManagerSendAnonMessage"). Once the
 * activity's state is saved (the confirmation is dismissed as the activity stops or is recreated),
 * the screen stays.
 */
fun Fragment.completeTask() {
    if (!parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
}

/**
 * The empty file slot's click of [app.ui.adapter.FileAdapter] (the R8 hub ActionClickListener2, its case 4 that
 * shows the "AlertPhotoChose" choice for the message fragment held in [target]): a photo from CameraActivity comes back
 * under request 244 with its path (case 0), an image from the gallery under request 245, which crops it; each is attached.
 */
class PhotoChoiceListener(private val target: Ref.ObjectRef<*>, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target.element as AnonymousMessageFragment
        AlertDialog.Builder(fragment.requireContext())
            .setItems(arrayOf("Камера", "Галерея")) { _, which ->
                if (which == 0) fragment.startActivityForResult(Intent(fragment.requireContext(), CameraActivity::class.java), 244)
                else fragment.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 245)
            }
            .show()
    }
}
