/*
 * Shows photos as image rows. Each row holds one crop view loaded from the photo's getPdf value. A
 * tap is handled by a PhotoClickListener built from this adapter, the row position and the holder.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bonus.BinaryActionLambda
import app.common.loadApiImage
import app.model.Photo
import app.ui.binding.CropImageBinding
import B0.F_2
import views.BooleanHashCombiner
import ui.listeners.PhotoHolder

class PhotoAdapter(
    val photos: ArrayList<Photo>,
    val listener: BinaryActionLambda
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    override fun getItemCount(): Int {
        return photos.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = BooleanHashCombiner.inflate(parent, 2131558545, parent, false)
        val cropView = F_2.u<ImageView>(view, 2131362497)
        // Creating the holder fails with a NullPointerException that names the missing crop view's
        // id, rather than returning a holder without that view.
        if (cropView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362497)
            )
        }
        // The inflated root must be a ConstraintLayout for this cast to succeed.
        val layout = view as ConstraintLayout
        return PhotoHolder(CropImageBinding(0, cropView, layout))
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photoHolder = holder as PhotoHolder
        val photo = photos[position]
        
        photoHolder.binding.cropView.loadApiImage(photo.getPdf())
        
        photoHolder.itemView.setOnClickListener(PhotoClickListener(this, position, photoHolder))
    }
}
