package app.ui.binding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The photo viewer's views (layout photo_pager, app.bonus.PhotoListFragment): the back arrow and the photos' pager. */
class PhotoPagerBinding(private val rootView: ConstraintLayout, val backButton: ImageView, val recycler: RecyclerView) : ViewBinding {
    override fun getRoot(): View = rootView
}
