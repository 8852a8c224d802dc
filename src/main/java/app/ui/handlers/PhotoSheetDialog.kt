/*
 * Shows the photos passed in the arguments as a bottom sheet with a pager and tabs, one page per
 * photo type. onCreateDialog makes the sheet rest at 90% height and close instead of collapsing.
 * onCreateView reads the photos, splits them by type, and hands the three lists to
 * PhotoPagerAdapter.
 */
package app.ui.handlers

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.model.Photo
import app.ui.adapters.PhotoPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.zennetix.R

class PhotoSheetDialog : BottomSheetDialogFragment() {

    /**
     * Filled in onCreateView from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var list: List<Photo>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val sheetDialog = dialog as BottomSheetDialog
        // A peek height of 0, skipCollapsed and the callback below leave the sheet without a
        // visible collapsed stage. It opens half expanded at 0.9 of the height, and a hide or
        // collapse dismisses the dialog.
        sheetDialog.behavior.peekHeight = 0
        sheetDialog.behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        sheetDialog.behavior.skipCollapsed = true
        sheetDialog.behavior.halfExpandedRatio = 0.9f
        sheetDialog.behavior.isHideable = true
        sheetDialog.behavior.isDraggable = true
        sheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Dragging the sheet fully open snaps it back to half expanded, so 0.9 of
                        // the height is the tallest resting position.
                        sheetDialog.behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                    BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                        dismiss()
                    }
                }
            }
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.sheet_photo, null, false)

        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)!!
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)!!

        // Photos are split into three pages by their type
        val photosArray =
            requireArguments().getParcelableArray("photos")!!.map { it as Photo }
        list = photosArray.toList()
        // Photos whose type is not "1", "2" or "3" stay in list but appear on no page. There are
        // always exactly three pages, in this order, and any of them may be empty.
        val page1 = list.filter { it.type == "1" }
        val page2 = list.filter { it.type == "2" }
        val page3 = list.filter { it.type == "3" }
        val pagesData = listOf(page1, page2, page3)
        val adapter = PhotoPagerAdapter(this, pagesData)
        // The adapter must be set before the mediator is attached, because
        // TabLayoutMediator.attach throws when the pager has no adapter. The empty tab callback
        // leaves the tabs without text or icons.
        viewPager.adapter = adapter

        // Link the TabLayout and the ViewPager2
        TabLayoutMediator(tabLayout, viewPager) { _, _ ->
        }.attach()

        return view
    }

}
