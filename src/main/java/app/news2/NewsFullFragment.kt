/*
 * Shows one news item in full. onCreateView reads the LocalNews from the arguments, and
 * onViewCreated requests its details from the API. NewsDetailCallback handles that response.
 * loadImages hands the body and its images to NewsBodyLoader, whose image requests collect in
 * pendingRequests until onDestroyView cancels them.
 */
package app.news2

import app.catalog.NoOpClickListener
import app.navhost.BaseFragment
import app.repository.ApiRequests
import ru.zennetix.data.network.ApiCallbackWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import coil.request.Disposable
import databinding.NewsFullBinding
import model.LocalNews

class NewsFullFragment : BaseFragment() {

    lateinit var news: LocalNews
    /**
     * Inflated on first access and kept for the fragment's whole lifetime, even after
     * onDestroyView. Mode NONE means there is no locking, so it is only accessed from the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        NewsFullBinding.inflate(layoutInflater, null, false)
    }
    val pendingRequests = ArrayList<Disposable>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.root.setOnClickListener(NoOpClickListener())
        val args = requireArguments()
        // This throws if the "news" argument is missing. It must run before onViewCreated reads
        // news.id.
        news = BundleCompat.getParcelable(args, "news", LocalNews::class.java)!!
        return binding.root
    }

    override fun onDestroyView() {
        // Each request gets dispose() before super.onDestroyView runs.
        pendingRequests.forEach { it.dispose() }
        super.onDestroyView()
    }

    /** Shows the news body with its images, fetched first so they fit the text's width. */
    suspend fun loadImages(imageUrls: List<String>, imagePadding: Int) = NewsBodyLoader(this, imageUrls, imagePadding).load()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener(LocalNewsBackClick(this))

        // token!! throws if no token is set. The response reaches NewsDetailCallback through
        // ApiCallbackWrapper.
        ApiRequests.getApi()
            .getNewsDetail(ApiRequests.token!!, news.id)
            .enqueue(ApiCallbackWrapper(NewsDetailCallback(this), true))
    }
}
