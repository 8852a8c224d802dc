/*
 * Shows the Photo array from the arguments in a staggered grid. The lazily inflated
 * ListFragmentBinding provides the recycler and a swipe-refresh layout. onViewCreated builds a
 * PhotoAdapter whose item action is a BinaryActionLambda bound to this fragment and the full photo
 * array.
 */
package app.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.model.Photo
import app.navhost.BaseFragment
import app.ui.adapter.PhotoAdapter
import app.ui.binding.ListFragmentBinding
import app.catalog.NoOpClickListener
import app.ui.decoration.GridItemDecoration

class PhotoGalleryFragment : BaseFragment() {
    private val binding = lazy(LazyThreadSafetyMode.NONE) { ListFragmentBinding.inflate(getLayoutInflater(), null) }
    private lateinit var adapter: PhotoAdapter

    fun getBinding(): ListFragmentBinding = binding.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting a click listener makes the root clickable, so touches on it are handled here
        // rather than passing to views behind it.
        getBinding().rootView.setOnClickListener(NoOpClickListener())
        return getBinding().rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the photos argument is absent, and any element that is not a Photo
        // throws ClassCastException.
        val photos = requireArguments().getParcelableArray("photos")!!.map { it as Photo }.toTypedArray()
        adapter = PhotoAdapter(
            photos.toMutableList(),
            BinaryActionLambda(this, photos)
        )
        // Pull-to-refresh is turned off; the list comes only from the arguments.
        getBinding().swipeRefresh.isEnabled = false
        getBinding().recycler.setLayoutManager(StaggeredGridLayoutManager())
        // The lazy binding can outlive a view re-creation, so the decoration is added only when
        // none exists; otherwise spacing would be applied twice.
        if (getBinding().recycler.itemDecorationCount == 0) {
            getBinding().recycler.addItemDecoration(GridItemDecoration())
        }
        getBinding().recycler.setAdapter(adapter)
    }
}
