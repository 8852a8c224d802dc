package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * A work order's photos (layout photo_list, photos.PhotoListFragment): its number, master and reason, the photo pager,
 * the camera device choice (its name and its list) and the buttons.
 */
class PhotoListBinding(
    private val rootView: LinearLayoutCompat,
    val backButton: ImageView,
    val statusIcon: ImageView,
    val orderText: TextView,
    val masterText: TextView,
    val reasonText: TextView,
    val uploadButton: TextView,
    val photoGroup: Group,
    val progress: ProgressBar,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    val placeholderLayout: RelativeLayout,
    val viewPhotosButton: TextView,
    val addPhotoButton: TextView,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
