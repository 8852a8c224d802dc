/*
 * Pages through photos at full size. Each page is a zoomable PhotoView created in code with the
 * activity as its context, and binding loads one image source for each photo.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.loadApiImage
import app.common.loadImageWithError
import app.model.PhotoFileModel
import uk.co.senab.photoview.PhotoView
import ui.listeners.PhotoPagerHolder
import ru.zennetix.R

class PhotoPagerAdapter(
    val fragmentManager: FragmentActivity,
    val photos: ArrayList<PhotoFileModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    override fun getItemCount(): Int {
        return photos.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Views are built here without a parent, so the layout params that make them fill the page
        // are set explicitly.
        return PhotoPagerHolder(PhotoView(fragmentManager, null).apply {
            layoutParams = LinearLayout.LayoutParams(-1, -1) // MATCH_PARENT
            setZoomable(true)
        })
    }
    
    // Prefers the uploaded photo, then a local file, else shows the fallback image
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photoPagerHolder = holder as PhotoPagerHolder
        val photo = photos[position]

        // The !! below relies on photo giving the same non-null value on the second read.
        if (photo.photo != null) {
            // When photo is set, its url must be non-null as well, or the second !! throws.
            photoPagerHolder.photoView.loadApiImage(photo.photo!!.url!!)
        }
        else if (photo.filePath != null) {
            // The same placeholder color is passed here as is shown below for a photo with no
            // source.
            photoPagerHolder.photoView.loadImageWithError(
                photo.filePath!!,
                R.color.photo_placeholder
            )
        }
        else {
            photoPagerHolder.photoView.setImageResource(R.color.photo_placeholder)
        }
    }
}
