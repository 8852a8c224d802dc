package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.zennetix.R

/**
 * The staff news item screen (layout news_full): title and date, the body text with its images,
 * and the progress shown while it loads. The list callback names the body, progress and scroll
 * content, progress and scroll.
 */
class NewsFullBinding(
    private val rootView: LinearLayout,
    val backButton: ImageView,
    val title: TextView,
    val date: TextView,
    val newsText: TextView,
    val progressBar: ProgressBar,
    val contentLayout: ScrollView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    val content: TextView get() = newsText
    val progress: ProgressBar get() = progressBar
    val scroll: ScrollView get() = contentLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewsFullBinding {
            val view = inflater.inflate(R.layout.news_full, parent, attachToParent)
            return NewsFullBinding(
                view as LinearLayout,
                view.requireViewById(R.id.back_button),
                view.requireViewById(R.id.news_title),
                view.requireViewById(R.id.news_date),
                view.requireViewById(R.id.news_text),
                view.requireViewById(R.id.news_progress),
                view.requireViewById(R.id.news_content),
            )
        }
    }
}
