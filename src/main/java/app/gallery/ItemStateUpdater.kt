package app.gallery

import coil.ImageLoader
import app.ui3.PhotoLoadStatus
import coil.request.ImageRequest

internal class ItemStateUpdater(private val viewModel: GalleryViewModel) :
        Function4<Int, ImageLoader, ImageRequest.Builder, Boolean, Unit> {

    // Starts a request when the image has no status yet, or when it failed and the flag is set.
    override fun invoke(index: Int, context: ImageLoader, builder: ImageRequest.Builder, isPreview: Boolean) {
        val imageLoadStatus = viewModel.imageLoaders[index]
        // A status that is neither null nor ERROR is never requested again.
        if (imageLoadStatus.value == null || (imageLoadStatus.value == PhotoLoadStatus.ERROR && isPreview)) {
            // The old request for this index is disposed so two targets never write to the same
            // status.
            viewModel.jobs.getOrNull(index)?.dispose()
            viewModel.jobs[index] =
                context.enqueue(
                    builder.data(viewModel.uiStateFlow.value.images[index].url)
                        .target(imageLoadStatus.run { GalleryImageTarget(this) }).build(),
                )
        }
    }
}
