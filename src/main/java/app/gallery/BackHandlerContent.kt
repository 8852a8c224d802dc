/*
 * Shows the gallery screen and passes its back action to the hosting activity's back-press
 * dispatcher.
 */
package app.gallery

import androidx.compose.runtime.Composable

@Composable
fun BackHandlerContent(fragment: GalleryFragment) {
    val onBackPressedDispatcher = fragment.requireActivity().onBackPressedDispatcher
    GalleryScreen(onBackPressedDispatcher::onBackPressed)
}
