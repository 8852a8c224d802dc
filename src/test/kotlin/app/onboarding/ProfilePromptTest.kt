/*
 * Shows ProfilePromptFragment twice in a bare FragmentActivity, once for each button, and records
 * each Boolean that the prompt returns through the fragment result API under "fill_profile". The
 * listener is registered once on the activity's fragment manager, so answers collects both runs in
 * order.
 */
package app.onboarding

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fill-profile prompt (AppActivity.showMSODialog) answers its host's "fill_profile" listener and closes. */
@RunWith(RobolectricTestRunner::class)
class ProfilePromptTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun eachButtonAnswersTheHostAndClosesThePrompt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        // With the activity as LifecycleOwner, results are delivered while it is at least started,
        // which setup has already done.
        activity.supportFragmentManager.setFragmentResultListener("fill_profile", activity) { _, result -> answers += result.getBoolean("result") }
        for (button in listOf("Потом", "Заполнить сейчас")) {
            val prompt = ProfilePromptFragment()
            // showNow commits at once, so the buttons are in the tree before the click.
            prompt.showNow(activity.supportFragmentManager, "fill_profile_tag")
            compose.onNodeWithText(button).performClick()
            // Idling the main looper runs the dismissal and the result delivery that the click
            // posted.
            shadowOf(Looper.getMainLooper()).idle()
            // A null dialog counts as closed, the same as one that is no longer showing.
            assertEquals(false, prompt.dialog?.isShowing == true)
        }
        // «Потом» answers false and «Заполнить сейчас» answers true, in the order the loop pressed
        // them.
        assertEquals(listOf(false, true), answers)
    }
}
