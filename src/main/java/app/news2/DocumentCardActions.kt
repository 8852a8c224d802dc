package app.news2

import android.graphics.Color
import android.view.View
import app.common.appendRubleSymbol
import app.common.hideKeyboard
import app.common.showToast
import app.model.DayItem
import app.repository.ApiRequests
import app.ui.binding.DetailFormBinding
import app.ui.adapter.fullName
import com.google.gson.JsonObject
import model.DocHistoryItem
import model.ElecDocDetail
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

/*
 * The cases of the R8-merged hubs that belong to the e-document's card (DetailFragment): app/insurance/ClickHandler 4,
 * ui/service2/ViewCallback 1, app/credit2/ResponseCallback2 1, app/ui/handlers/MultiActionClickListener 8 with its
 * comment callback (app/ui/handlers2/TypedCallback 1), app/ui/handlers/ScreenClickListener 5,
 * app/ui/handlers/ActionClickListener2 5, app/bottomsheet/SwitchedLambda 11 with app/credit2/ResultCallback 3,
 * and the colleague list's listener; the hubs stay out of the build (README). The card's views: the back arrow
 * imageFirst; type textThird, number and date textFourth, author textFifth, period textSixth, note textSeventh,
 * division textEighth, sum textNinth (with divider3, containerFourth); sender textFirst (divider, containerFirst),
 * receiver textSecond (divider2, containerSecond); the comment inputFirst and «Вернуть автору» textEleventh with the
 * progress layoutRelative; «История» button over listSecond; files listFirst; «Доп. согласование» textTenth opens
 * the colleague search toolbarSecond: field inputSecond, progress progressBar, results listThird.
 */

/** An answer of the card's calls: [busy] shows (or, with shownWhileLoading false, hides) while the call runs. */
abstract class CardCallback<T>(
    protected val fragment: DetailFragment,
    private val busy: (DetailFormBinding) -> View,
    private val shownWhileLoading: Boolean,
) : ApiCallback<T>() {
    override fun onFinish() = show(shownWhileLoading)

    override fun onStart() = show(!shownWhileLoading)

    private fun show(shown: Boolean) {
        if (fragment.isVisible) busy(fragment.binding).visibility = if (shown) View.VISIBLE else View.GONE
    }
}

/** The back arrow: the keyboard goes while the comment field is still attached, then the card is left. */
class DocBackClick(private val fragment: DetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.inputFirst.hideKeyboard(fragment.requireActivity())
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

/**
 * The answer of local/docs_detail.php: the document's fields; the main action is hidden while it loads. An error
 * is shown and the card is left, as it has nothing to show.
 */
class DocDetailCallback(fragment: DetailFragment) : CardCallback<ElecDocDetail>(fragment, { it.textEleventh }, false) {
    override fun onError(error: String) {
        if (!fragment.isVisible) return
        fragment.requireActivity().showToast(error)
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onSuccess(t: ElecDocDetail) {
        if (!fragment.isVisible) return
        fragment.attachmentSource = t
        with(fragment.binding) {
            textThird.text = t.stype
            // doc_type_bg_color must be a colour Color.parseColor reads ("#RRGGBB"), or this throws.
            textThird.setBackgroundColor(Color.parseColor(t.doc_type_bg_color))
            textFourth.text = t.snumb + " от " + t.ddate?.trim()
            textFifth.text = t.sautor
            textSeventh.text = t.spsnote
            textEighth.text = t.spsdivision
            // The sender's and the receiver's rows show only with a name.
            for ((name, views) in listOf(t.sagent_from to listOf(textFirst, divider, containerFirst), t.sagent_to to listOf(textSecond, divider2, containerSecond))) {
                views.forEach { it.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE }
                (views[0] as android.widget.TextView).text = name
            }
            // A zero sum is shown only for ntype 1; any other sum always.
            val showSum = t.nsumm_doc != "0" || t.ntype == 1
            listOf(textNinth, divider3, containerFourth).forEach { it.visibility = if (showSum) View.VISIBLE else View.GONE }
            if (showSum) textNinth.text = t.nsumm_doc?.appendRubleSymbol()
            // Only ntype 22 and 23 have a period.
            if (t.ntype == 22 || t.ntype == 23) {
                textSixth.visibility = View.VISIBLE
                textSixth.text = "с " + t.pay_date + " по " + t.pay_date2
            } else {
                textSixth.visibility = View.GONE
            }
        }
    }
}

/** The answer of local/docs_history.php: the steps are listed; an error lists none. */
class DocHistoryCallback(private val fragment: DetailFragment) : ApiCallback<List<DocHistoryItem>>() {
    override fun onSuccess(t: List<DocHistoryItem>) {
        if (fragment.isVisible) fragment.addComments(t)
    }

    override fun onError(error: String) {
        if (fragment.isVisible) fragment.addComments(ArrayList())
    }
}

/**
 * «Вернуть автору»: the comment goes to local/docs_return_author.php with the employee's name (an unset document
 * throws before anything is sent); the answer is [DocReturnedCallback].
 */
class ReturnToAuthorClick(private val fragment: DetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val comment = fragment.binding.inputFirst.text.toString()
        val doc = fragment.attachmentSource ?: throw UninitializedPropertyAccessException("doc")
        ApiRequests.getApi().returnDocAuthor(ApiRequests.token!!, doc.id, ApiRequests.currentUser?.name ?: "", comment)
            .enqueue(ApiCallbackWrapper(DocReturnedCallback(fragment), true))
    }
}

/** The answer to a document sent back: the comment is cleared and the card left; an error is shown. */
class DocReturnedCallback(fragment: DetailFragment) : CardCallback<JsonObject>(fragment, { it.layoutRelative }, true) {
    override fun onSuccess(t: JsonObject) {
        if (!fragment.isVisible) return
        fragment.binding.inputFirst.setText("")
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onError(error: String) {
        if (fragment.isVisible) fragment.requireContext().showToast(error)
    }
}

/**
 * «Доп. согласование» opens or closes the colleague search; either way the choice, the search in flight and the
 * found colleagues go, and opening empties the field (which searches anew).
 */
class SearchPanelToggle(private val fragment: DetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val panel = fragment.binding.toolbarSecond
        val opening = panel.visibility != View.VISIBLE
        panel.visibility = if (opening) View.VISIBLE else View.GONE
        fragment.selectedItem = null
        fragment.pendingItems?.cancel()
        fragment.photoAdapter.managers.clear()
        fragment.photoAdapter.refresh()
        if (opening) fragment.binding.inputSecond.setText("")
    }
}

/** «История» shows or hides the document's steps. */
class HistoryToggle(private val fragment: DetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list = fragment.binding.listSecond
        list.visibility = if (list.visibility == View.GONE) View.VISIBLE else View.GONE
    }
}

/**
 * Each edit of the search field: the search in flight is cancelled, a choice whose name is no longer the text is
 * dropped, and local/people_all.php is asked for the text (the author's id beside it); the answer is
 * [ColleaguesCallback].
 */
class ColleagueSearch(private val fragment: DetailFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.pendingItems?.cancel()
        if (fragment.selectedItem?.fullName != query) fragment.selectedItem = null
        val call = ApiRequests.getApi().searchPeople(ApiRequests.token!!, query, ApiRequests.currentUser?.card ?: "")
        fragment.pendingItems = call
        call.enqueue(ApiCallbackWrapper(ColleaguesCallback(fragment), true))
    }
}

/** The colleagues found: at most three, or one empty card when none; the list hides while searching. */
class ColleaguesCallback(fragment: DetailFragment) : CardCallback<List<DayItem>>(fragment, { it.progressBar }, true) {
    override fun onFinish() {
        super.onFinish()
        if (fragment.isVisible) fragment.binding.listThird.visibility = View.GONE
    }

    override fun onSuccess(t: List<DayItem>) {
        if (!fragment.isVisible) return
        with(fragment.photoAdapter) {
            managers.clear()
            managers.addAll(t.take(3))
            if (t.isEmpty()) managers.add(DayItem.empty())
            refresh()
        }
        fragment.binding.listThird.visibility = View.VISIBLE
    }

    override fun onError(error: String) {
        if (!fragment.isVisible) return
        fragment.photoAdapter.managers.clear()
        fragment.photoAdapter.refresh()
    }
}

/** A found colleague is chosen: the field takes the name, which keeps the choice through the search it starts. */
class PickColleague(private val fragment: DetailFragment) : (DayItem) -> Unit {
    override fun invoke(item: DayItem) {
        fragment.selectedItem = item
        fragment.binding.inputSecond.setText(item.fullName)
    }
}
