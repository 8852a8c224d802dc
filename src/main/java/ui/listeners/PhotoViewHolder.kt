package ui.listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoBinding

// The row holder of CarPhotoAdapter (app/ui/adapter): it keeps the binding of its row.
class PhotoViewHolder(@JvmField val binding: PhotoBinding) : RecyclerView.ViewHolder(binding.getRoot())
