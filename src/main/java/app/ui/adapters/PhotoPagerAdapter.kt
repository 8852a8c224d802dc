package app.ui.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Photo
import app.model.PhotoFileModel

/**
 * The pages of a work order's photos sheet (app/ui/handlers/PhotoSheetDialog), one a type of photo: each page lists that
 * type's photos one below another, zoomable (app.ui.adapter.PhotoPagerAdapter's pages); a type without photos leaves its page empty.
 */
class PhotoPagerAdapter(private val fragment: Fragment, val pages: List<List<Photo>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(RecyclerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(-1, -1) // MATCH_PARENT, as ViewPager2 asks of a page
            layoutManager = LinearLayoutManager(parent.context)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as RecyclerView).adapter = app.ui.adapter.PhotoPagerAdapter(
            fragment.requireActivity(), ArrayList(pages[position].map { PhotoFileModel(it, null) }))
    }
}
