/*
 * Hosts the image gallery in a fragment by building a Compose view with a single navigation
 * destination. The image URLs and starting index are read lazily from the fragment arguments under
 * "images" and "index". The NavHost starts at an ImageGallery route built from them, with the app
 * background and system-bar padding. It renders BackHandlerContent, so back inside the gallery
 * acts as a back press on the activity.
 */
package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.style.AppColors

class GalleryFragment : Fragment() {

    /**
     * A missing array becomes empty rather than failing, but requireArguments still throws if the
     * fragment has no arguments.
     */
    private val imageUrls: Array<String> by lazy { requireArguments().getStringArray("images")?.let { arrayOf(*it) } ?: emptyArray() }
    /**
     * getInt gives 0 when "index" is absent, so the gallery opens at the first image.
     */
    private val initialIndex: Int by lazy { requireArguments().getInt("index") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val navController = rememberNavController()
                val imageGallery = ImageGallery(imageUrls.toList(), initialIndex)
                NavHost(
                    navController = navController,
                    startDestination = imageGallery,
                    modifier = Modifier.background(color = AppColors.background, shape = RectangleShape)
                        .systemBarsPadding()
                ) {
                    composable<ImageGallery> { BackHandlerContent(this@GalleryFragment) }
                }
            }
        }
    }
}
