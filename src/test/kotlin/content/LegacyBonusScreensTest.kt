/*
 * Each test adds one View-based bonus fragment to the activity and reads its binding, adapter, the
 * toasts, or the notes held by the server's content area. Rows are reached through row, which lays
 * the list out by hand. After clicks that navigate, pending transactions must be executed before
 * the fragment manager is queried. Asynchronous loads and sends are awaited with waitUntil or a
 * plain polling loop.
 */
package content

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bonus.AccidentMemoryFragment
import app.bonus.BonusDetailFragment
import app.bonus.BonusHistoryFragment
import app.bonus.CallOrderFragment
import app.bonus.FeedbackFragment
import app.ui.handlers.AlertInfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The legacy View screens of the bonus menu against the stand-in's old API. */
class LegacyBonusScreensTest : ContentTest() {
    /**
     * JUnit makes a new test instance for each test method, so every test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * commitNow runs the transaction at once, so the fragment's view and binding exist when it
     * returns.
     */
    private fun <F : Fragment> show(fragment: F): F {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun RecyclerView.row(position: Int): View {
        // Measuring with zero specs and then laying out at 1080×1920 gives the list a size, so it
        // binds the rows that fit; a position outside them makes the !! throw.
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Throws if the view has no child with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theBonusHistoryFiltersItsOperationsAndOneOpensItsDetail() {
        val history = show(BonusHistoryFragment())
        // First the incoming operations (the accrual), the balances beside them.
        waitUntil { history.adapter.items.size == 1 && history.binding.activeBonus.text.isNotEmpty() }
        assertEquals("Поступления", history.binding.filterText.text.toString())
        assertEquals("p-300", history.adapter.items[0].pay_id)
        assertEquals(View.VISIBLE, history.binding.passiveGroup.visibility)
        // Tapping the filter label switches from incoming operations only to all of them, so the
        // list grows from one item to four.
        history.binding.filterText.performClick()
        waitUntil { history.adapter.items.size == 4 }
        assertEquals("Все операции", history.binding.filterText.text.toString())
        val first = history.binding.recyclerView.row(0)
        // startsWith accepts whatever the row shows after the amount.
        assertTrue(first.text(ru.zennetix.R.id.amount).startsWith("- 450"))
        first.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val detail = activity.supportFragmentManager.findFragmentById(android.R.id.content) as BonusDetailFragment
        // The detail's bonus arrives asynchronously, so its binding fields are read only after
        // bonus is set.
        waitUntil { detail.bonus != null }
        assertEquals("Заказ-наряд ЗН-1042", detail.getBinding().docName.text.toString())
        // The detail's sum starts with a "–" dash, whereas the row's amount starts with "-".
        assertEquals("– 450", detail.getBinding().sum.text.toString())
        assertEquals("Смирнов А.", detail.getBinding().manager.text.toString())
        assertEquals(View.VISIBLE, detail.getBinding().receiptLink.visibility)
    }

    @Test
    fun aCallBackIsOrderedOnAChosenTopic() {
        val order = show(CallOrderFragment())
        // The topics load asynchronously; three are expected.
        waitUntil { order.adapter.items.size == 3 }
        // Sorted by the topics' order.
        assertEquals("Продажа автомобиля", order.adapter.items[0].type)
        // Row 2 is the third topic in sorted order; its name is the one the confirmation dialog
        // quotes.
        order.binding.listView.row(2).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // The dialog is found by the tag that CallOrderFragment shows it under.
        val dialog = activity.supportFragmentManager.findFragmentByTag("AlertInfoOkCallback") as AlertInfoDialog
        assertEquals("Запрос на обратный звонок по теме \"Страхование\"", dialog.binding.titleText.text.toString())
        // Tapping valueText confirms the request; the note carrying the topic is then stored and
        // the toast follows.
        dialog.binding.valueText.performClick()
        waitUntil { content.notes.any { it.get("note").asString == "Страхование" } }
        waitUntil { ShadowToast.getTextOfLatestToast() == "Заявка принята, мы вам перезвоним" }
    }

    @Test
    fun feedbackIsSentOnlyWithAMessage() {
        val feedback = show(FeedbackFragment())
        // No waiting before this click: the empty message is refused straight away with a toast.
        feedback.binding.sendButton.performClick()
        assertEquals("Введите сообщение", ShadowToast.getTextOfLatestToast())
        feedback.binding.messageInput.setText("Спасибо за сервис")
        feedback.binding.sendButton.performClick()
        // The stand-in keeps it (the answer is shown by the activity's MainView, which a plain activity is not).
        val end = System.currentTimeMillis() + 60_000
        // Polls only the notes with a 60-second limit, without advancing the main looper, and
        // falls through to the assertion if time runs out.
        while (content.notes.none { it.get("note").asString == "Спасибо за сервис" } && System.currentTimeMillis() < end) Thread.sleep(20)
        // Checks the type field of the stored note as well as its text.
        assertTrue(content.notes.any { it.get("type").asString == "1" && it.get("note").asString == "Спасибо за сервис" })
    }

    @Test
    fun theAccidentMemoShowsTheBundledPage() {
        val memo = show(AccidentMemoryFragment())
        // binding is nullable on this fragment, hence the !!.
        assertEquals("Памятка при ДТП", memo.binding!!.textView.text.toString())
        assertEquals("file:///android_asset/dtp.html", shadowOf(memo.requireView().findViewById<WebView>(ru.zennetix.R.id.textview)).lastLoadedUrl)
        // Reads the bundled asset directly to show that the file the WebView was given exists and
        // contains the expected text.
        assertTrue(activity.assets.open("dtp.html").bufferedReader().readText().contains("ДТП"))
    }
}
