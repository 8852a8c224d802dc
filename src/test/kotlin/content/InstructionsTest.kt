/*
 * Hosts InstructionsFragment in a fragment activity and waits for its adapter to fill, then lays
 * out the list by hand to reach a row, checks its title and taps it. The fragment then in the
 * content container must be a WebViewFragment whose WebView was given the row's video page.
 */
package content

import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.instructions.InstructionsFragment
import app.instructions.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The video instructions come from instruction_menu.php, and a tapped one opens its video page. */
class InstructionsTest : ContentTest() {
    @Test
    fun theInstructionsAreListedAndOneOpensItsVideoPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InstructionsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "VideoManual").commitNow()
        // The list fills asynchronously; the test expects two instructions.
        waitUntil { fragment.adapter.itemCount == 2 }
        val list = fragment.binding.listView
        // A RecyclerView that was never measured has no size and binds no rows; this layout lets
        // findViewHolderForAdapterPosition return position 1.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Как потратить бонусы", second.findViewById<TextView>(ru.zennetix.R.id.message_text)!!.text.toString())
        second.performClick()
        // The click commits its fragment transaction asynchronously; running pending transactions
        // makes the new fragment findable right away.
        activity.supportFragmentManager.executePendingTransactions()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as WebViewFragment
        // Robolectric renders no page, so the shadow WebView's recorded last URL is what shows the
        // page was opened.
        assertEquals("https://video.example/bonus", shadowOf(page.requireView().findViewById<WebView>(ru.zennetix.R.id.web_page)).lastLoadedUrl)
    }
}
