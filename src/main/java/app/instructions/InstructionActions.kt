package app.instructions

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.model.VideoBonus
import com.yandex.metrica.YandexMetrica

/** The back arrow of the instructions list and of the video page: the activity goes back (the R8 click hubs' cases for these screens). */
class InstructionsBackClick(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}

/**
 * A tapped instruction (app/insurance/NavGraphHandler case 6): reports "INSTRUCT-<name>-CLICK" and opens the
 * video's page in a WebViewFragment ("key_url", app/blockpost/DispatchLambda case 4) over the list, back to it.
 */
class OpenInstructionAction(private val fragment: InstructionsFragment) : (VideoBonus) -> Unit {
    override fun invoke(video: VideoBonus) {
        YandexMetrica.reportEvent("INSTRUCT-" + video.name + "-CLICK")
        fragment.parentFragmentManager.commit {
            replace(fragment.id, WebViewFragment().apply { arguments = bundleOf("key_url" to video.link) })
            addToBackStack(null)
        }
    }
}
