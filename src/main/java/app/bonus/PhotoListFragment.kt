/*
 * Shows PhotoFileModel items from the arguments as a horizontal pager. It uses a RecyclerView with
 * a horizontal LinearLayoutManager and a PagerSnapHelper, so each fling settles on one item. The
 * pager opens at currentPos when that argument is given. The binding is built lazily from the
 * photo_pager layout, and its back button gets a BonusBackClick for this fragment.
 */
package app.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.PhotoFileModel
import app.navhost.BaseFragment
import app.ui.adapter.PhotoPagerAdapter
import app.ui.binding.PhotoPagerBinding
import ru.zennetix.R

class PhotoListFragment : BaseFragment() {
    /**
     * Built on first access in onCreateView and kept for the fragment instance, with no locking.
     * The view is inflated with a null parent.
     */
    private val binding: PhotoPagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = getLayoutInflater().inflate(R.layout.photo_pager, null, false)
        // Reports the first required view that the layout lacks
        fun missing(viewId: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(viewId)
        )
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.avatar_image) ?: missing(R.id.avatar_image)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.items_list_2) ?: missing(R.id.items_list_2)
        PhotoPagerBinding(view as ConstraintLayout, backButton, recycler)
    }
    private lateinit var adapter: PhotoPagerAdapter
    private lateinit var llm: LinearLayoutManager
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.backButton.setOnClickListener(BonusBackClick(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the photos argument is absent, and the cast throws for any element that
        // is not a PhotoFileModel.
        val photos = requireArguments()
            .getParcelableArray("photos")!!.map { it as PhotoFileModel }.toTypedArray()
        adapter = PhotoPagerAdapter(
            requireActivity(),
            ArrayList(photos.asList())
        )
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and reverseLayout false keeps the first
        // photo at the start.
        llm = LinearLayoutManager(requireContext(), 0, false)
        binding.recycler.setLayoutManager(llm)
        binding.recycler.setAdapter(adapter)
        // attachToRecyclerView installs itself as the RecyclerView's onFlingListener and throws
        // IllegalStateException if one is already set. A non-null listener therefore means a snap
        // helper is already attached.
        if (binding.recycler.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(binding.recycler)
        }
        // Without currentPos the pager starts at the first photo; scrollToPosition jumps straight
        // there without animating.
        if (requireArguments().containsKey("currentPos")) {
            llm.scrollToPosition(requireArguments().getInt("currentPos"))
        }
    }
}
