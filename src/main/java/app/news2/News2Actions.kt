package app.news2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.handlers.AlertInfoDialog
import kotlinx.coroutines.launch
import model.ElecDoc
import model.LocalNews
import org.jsoup.Jsoup
import ru.zennetix.data.network.ApiCallback
import ui.main.MainView

/*
 * The cases of the R8-merged hubs that belong to the staff local news and e-documents screens
 * (app/ui/handlers/MultiActionClickListener 9, app/insurance/NavGraphHandler 8, app/insurance/ClickHandler 5,
 * app/bonus/ClickHandler 4, app/article/MultiActionFunction1 4, app/credit2/ResponseCallback 1); the hubs stay
 * out of the build (README).
 */

/** The back arrow of the local news list, its item and the e-documents list. */
class LocalNewsBackClick(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}

/** A local news row: the activity opens the item (NavGraphHandler case 8). */
class OpenLocalNewsItem(private val fragment: Fragment) : (LocalNews) -> Unit {
    override fun invoke(news: LocalNews) = (fragment.requireActivity() as MainView).openLocalNewsItem(news)
}

/** An e-document row: the activity opens the document by its id (MultiActionFunction1 case 4). */
class OpenElecDoc(private val fragment: Fragment) : (ElecDoc) -> Unit {
    override fun invoke(doc: ElecDoc) = (fragment.requireActivity() as MainView).openDocument(doc.id)
}

/**
 * The answer of local/news_detail.php for [NewsFullFragment] (ResponseCallback case 1): shows the title and
 * date, then the body once its images (the http(s) sources of its img tags) are measured; an error shows
 * a dialog and leaves the screen.
 */
class NewsDetailCallback(private val fragment: NewsFullFragment) : ApiCallback<LocalNews>() {
    override fun onFinish() {
        if (fragment.isVisible) {
            fragment.binding.progressBar.visibility = View.VISIBLE
            fragment.binding.contentLayout.visibility = View.INVISIBLE
        }
    }

    override fun onSuccess(t: LocalNews) {
        if (!fragment.isVisible) return
        fragment.news = t
        fragment.binding.title.text = t.sname
        fragment.binding.date.text = t.ddate
        val paddingStart = fragment.binding.newsText.paddingStart
        val images = Jsoup.parse(t.snote).body().select("img").map { it.attr("src") }.filter { it.startsWith("http") }
        fragment.lifecycleScope.launch { fragment.loadImages(images, paddingStart) }
    }

    override fun onError(error: String) {
        if (!fragment.isVisible) return
        AlertInfoDialog().apply { arguments = Bundle().apply { putString("text", error); putString("button", "Ок") } }
            .show(fragment.parentFragmentManager, "AlertLocalNews")
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
