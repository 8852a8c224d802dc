/*
 * Renders a news item's HTML body into the fragment's text view and fills in its images once they
 * load. load first waits for NewsImagesLoader to fetch every image and report its size. It then
 * parses the HTML with NewsImageGetter, which returns an empty placeholder for each image tag and
 * sizes it to the text width. Each ImageLoadCallback later puts the loaded image into its
 * placeholder. Any failure before the text is set shows an alert and leaves the screen;
 * cancellation is only logged.
 */
package app.news2

import logging.Logger2
import app.common.FormatUtils
import app.repository.CacheRepositoryImpl
import app.ui.handlers.AlertInfoDialog
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import android.os.Bundle
import android.text.Html
import android.view.View
import android.graphics.drawable.Drawable
import androidx.core.text.HtmlCompat
import java.util.concurrent.CancellationException

class NewsBodyLoader(
    private val fragment: NewsFullFragment,
    private val imageUrls: List<String>,
    private val imagePadding: Int
) {

    suspend fun load() {
        try {
            val context = fragment.requireContext().applicationContext

            // Suspends until every image has been fetched and measured; if any one fails, control
            // jumps to the generic catch below and no body text is shown.
            val sizes = NewsImagesLoader(imageUrls, context).loadImages()

            // Keyed by each size's image field, and when two entries share a key the last one
            // wins; getDrawable looks up each HTML image source against these keys.
            val map = sizes.associateBy { it.image }

            val binding = fragment.binding
            // fromHtml calls the image getter synchronously for each img tag while it parses, so
            // every placeholder exists before the text is assigned.
            binding.newsText.text = HtmlCompat.fromHtml(
                fragment.news.snote,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                NewsImageGetter(map, fragment, imagePadding),
                null
            )

            // The view changes here and the dialog below only happen when the fragment is visible.
            if (fragment.isVisible) {
                binding.progressBar.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
            }

        } catch (ce: CancellationException) {
            // Caught before Exception so that cancellation is only logged, never reported to the
            // user, and load simply returns.
            Logger2.log(ce)
        } catch (e: Exception) {
            Logger2.e(e)
            if (fragment.isVisible) {
                val msg = FormatUtils.errorMessage(e)
                val bundle = Bundle().apply {
                    putString("text", msg)
                    putString("button", "Ок")
                }
                AlertInfoDialog().apply { arguments = bundle }
                    .show(fragment.parentFragmentManager, "AlertLocalNews")
                // The dialog is shown first, then a back press closes this screen.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private class NewsImageGetter(
        private val imageSizes: Map<String, ImageSize>,
        private val fragment: NewsFullFragment,
        private val imagePadding: Int
    ) : Html.ImageGetter {

        override fun getDrawable(source: String?): Drawable {
            val holder = DelegatingDrawable()
            // A source with no measured size gets a placeholder with no bounds, so nothing is
            // drawn for it and no request is made.
            val size = imageSizes[source.orEmpty()] ?: return holder
            val tv = fragment.binding.newsText
            // Scale the image to the width left in the text view
            val maxW = tv.width - imagePadding - tv.paddingEnd
            val scale = maxW.toFloat() / size.width.toFloat()
            val targetW = (size.width * scale).toInt()
            val targetH = (size.height * scale).toInt()
            holder.setBounds(imagePadding, 0, targetW, targetH)

            val imageLoader = CacheRepositoryImpl.getInstance().imageLoader
            val request = ImageRequest.Builder(fragment.requireContext())
                .data(source)
                .listener(ImageLoadCallback(targetW, targetH, holder, fragment))
                .build()
            // enqueue returns at once, and the listener runs later when the load finishes.
            val d = imageLoader.enqueue(request)
            // Collected so NewsFullFragment.onDestroyView can dispose of each.
            fragment.pendingRequests.add(d)
            return holder
        }

        private class ImageLoadCallback(
            private val w: Int,
            private val h: Int,
            private val holder: DelegatingDrawable,
            private val fragment: NewsFullFragment
        ) : ImageRequest.Listener {
            override fun onError(request: ImageRequest, result: ErrorResult) {}
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                // Runs after the getter has already returned the holder. Putting the result in the
                // holder and invalidating the text view makes the image appear. onError leaves the
                // holder empty.
                result.drawable.setBounds(0, 0, w, h)
                holder.drawable = result.drawable
                fragment.binding.newsText.invalidate()
            }
            override fun onStart(request: ImageRequest) {}
        }
    }
}
