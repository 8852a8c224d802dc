/*
 * Opens DetailFragment for a document id on the back stack of a fresh activity and checks the
 * card's fields, lists and colleague search. Results are read from the server's Content2Area and
 * from the toasts. The tests treat a non-null attachmentSource as the document having loaded. They
 * treat an empty back stack as the card having closed itself, after a successful return or for an
 * unknown document.
 */
package content2

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.news2.DetailFragment
import content.ContentTest
import content.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import ru.zennetix.R
import stubs.server.Content2Area

/** The e-document card: the document with its history and files, the colleague search, and sending it back. */
class DocumentCardTest : ContentTest() {
    /**
     * A getter, so the area is looked up on each use; single() fails unless the server holds
     * exactly one Content2Area.
     */
    private val area get() = standIn.server.areas.filterIsInstance<Content2Area>().single()

    private fun open(id: String): Pair<FragmentActivity, DetailFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = DetailFragment().apply { arguments = bundleOf("id" to id) }
        // Putting the card on the back stack lets its own closing show as backStackEntryCount
        // dropping to zero.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, card).addToBackStack("card").commit()
        // commit is asynchronous; executing pending transactions here means the card's view exists
        // when open returns.
        activity.supportFragmentManager.executePendingTransactions()
        return activity to card
    }

    /**
     * With no id the row itself must be a TextView; with an id the row must contain that view, or
     * requireViewById throws.
     */
    private fun RecyclerView.rowText(position: Int, id: Int? = null): String {
        // Laying out at 720×1280 gives the list a size so it binds the requested row.
        measure(0, 0); layout(0, 0, 720, 1280)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        return (if (id == null) row as TextView else row.requireViewById(id)).text.toString()
    }

    @Test
    fun theCardShowsTheDocumentAndSendsItBackWithAComment() {
        val (activity, card) = open("d-1")
        // Two files and two comments are expected for d-1.
        waitUntil { card.attachmentSource != null && card.binding.listFirst.adapter?.itemCount == 2 && card.commentAdapter?.itemCount == 2 }
        with(card.binding) {
            assertEquals("Счёт", textThird.text.toString())
            assertEquals("СЧ-77 от 10.03.2024", textFourth.text.toString())
            assertTrue(textNinth.text.startsWith("15400"))
            assertEquals("ООО Поставщик", textSecond.text.toString())
            assertEquals("d-1-act.pdf", listFirst.rowText(1, R.id.title))
            // The history shows under «История».
            assertEquals(View.GONE, listSecond.visibility)
            button.performClick()
            assertTrue(listSecond.rowText(1).contains("Петров В. → Орлова М."))
            // Sent back without a comment: the stand-in refuses, the card stays.
            textEleventh.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "Укажите причину возврата" }
            inputFirst.setText("Нет подписи")
            textEleventh.performClick()
        }
        // The second return carries a comment, and the card is expected to close, emptying the
        // back stack.
        waitUntil { activity.supportFragmentManager.backStackEntryCount == 0 }
        val sent = area.returnedDocuments.single()
        // Comparing pairs checks the stored document id and comment in one assertion.
        assertEquals("d-1" to "Нет подписи", sent.get("document").asString to sent.get("comment").asString)
    }

    @Test
    fun aZeroSumHidesAndAnUnknownDocumentLeavesTheCard() {
        val (_, card) = open("d-2")
        // For d-2 the files list is expected to be hidden, and the next assertions expect the sum
        // and counterparty fields hidden as well.
        waitUntil { card.attachmentSource != null && card.binding.listFirst.visibility == View.GONE }
        assertEquals(View.GONE, card.binding.textNinth.visibility)
        assertEquals(View.GONE, card.binding.textSecond.visibility)
        // An unknown id gets a toast and closes its card, and attachmentSource stays null.
        val (activity, unknown) = open("d-9")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Документ не найден" }
        waitUntil { activity.supportFragmentManager.backStackEntryCount == 0 }
        assertEquals(null, unknown.attachmentSource)
    }

    @Test
    fun theSearchShowsAtMostThreeColleaguesAndKeepsTheChosenOne() {
        val (_, card) = open("d-1")
        waitUntil { card.attachmentSource != null }
        with(card.binding) {
            // Tapping textTenth opens the search toolbar.
            textTenth.performClick()
            assertEquals(View.VISIBLE, toolbarSecond.visibility)
            // With no query typed, three colleagues are listed.
            waitUntil { card.photoAdapter.managers.size == 3 }
            // The lowercase query is expected to match a capitalized last name.
            inputSecond.setText("орл")
            waitUntil { card.photoAdapter.managers.map { it.lastName } == listOf("Орлова") }
            listThird.measure(0, 0); listThird.layout(0, 0, 720, 1280)
            listThird.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Picking a row fills the field with the chosen colleague's full name.
            assertEquals("Орлова Мария", inputSecond.text.toString())
            // selectedItem is read only after the pending request has run and the progress bar is
            // hidden.
            waitUntil { card.pendingItems!!.isExecuted && progressBar.visibility == View.GONE }
            assertEquals("Орлова", card.selectedItem?.lastName)
            inputSecond.setText("zz")
            // A query with no match leaves a single entry with an empty id, and the earlier choice
            // is cleared.
            waitUntil { card.photoAdapter.managers.singleOrNull()?.id == "" }
            assertEquals(null, card.selectedItem)
        }
    }
}
