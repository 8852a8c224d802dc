package ui.listeners

import androidx.recyclerview.widget.RecyclerView
import uk.co.senab.photoview.PhotoView

// The page holder of PhotoPagerAdapter (app/ui/adapter): one zoomable photo filling the page.
class PhotoPagerHolder(@JvmField val photoView: PhotoView) : RecyclerView.ViewHolder(photoView)
