/*
 * Screen driven by a document string from the "doc" argument. The lazy binding looks up every
 * required view and throws with the missing view's resource name. onCreateView wires the back
 * button and reads doc, then onViewCreated either shows an error dialog for an empty doc or
 * registers a loading broadcast receiver, sets up the category list, requests the service status
 * and wires three buttons. loadPhotos hides the placeholder and requests the image list for the
 * same doc. The receiver lives from onViewCreated to onDestroy, and only one is registered at a
 * time.
 */
package photos

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model.BlockPostUser
import app.model.ZnWork
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.CategoryAdapter
import app.ui.binding.PhotoListBinding
import app.ui.handlers.AlertInfoDialog
import app.ui.photo.PhotoClickHandler
import app.util.bundle
import app.views.ViewLookup
import com.google.android.material.tabs.TabLayout
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallbackWrapper

class PhotoListFragment : BaseFragment() {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must come from the main
     * thread like all other view code. The value is computed once per fragment instance, so a
     * recreated view reuses the same root view.
     */
    val binding: PhotoListBinding by lazy(LazyThreadSafetyMode.NONE) inflate@{
        val view = layoutInflater.inflate(R.layout.photo_list, null, false)
        // i always holds the ID being looked up. When any lookup returns null, the nested ifs fall
        // through to the throw below with i still naming that view; for example, a missing
        // photo_list_group gives its resource name in the message.
        var i = R.id.avatar_image
        val backButton = ViewLookup.findChild(view, R.id.avatar_image) as ImageView?
        if (backButton != null) {
            i = R.id.date_text_2
            val imageView = ViewLookup.findChild(view, R.id.date_text_2) as ImageView?
            if (imageView != null) {
                i = R.id.due_text
                val textView1 = ViewLookup.findChild(view, R.id.due_text) as TextView?
                if (textView1 != null) {
                    i = R.id.detail_0123
                    // This view, like the other presence-only checks, must exist but is not stored
                    // in the binding.
                    if (ViewLookup.findChild(view, R.id.detail_0123) as TextView? != null) {
                        i = R.id.manager_text
                        val textView2 = ViewLookup.findChild(view, R.id.manager_text) as TextView?
                        if (textView2 != null) {
                            i = R.id.view_20e
                            if (ViewLookup.findChild(view, R.id.view_20e) as TextView? != null) {
                                i = R.id.reason_text
                                val textView3 = ViewLookup.findChild(view, R.id.reason_text) as TextView?
                                if (textView3 != null) {
                                    i = R.id.photo_list_reason_label
                                    if (ViewLookup.findChild(view, R.id.photo_list_reason_label) as TextView? != null) {
                                        i = R.id.phone_text
                                        val uploadButton = ViewLookup.findChild(view, R.id.phone_text) as TextView?
                                        if (uploadButton != null) {
                                            i = R.id.photo_list_group
                                            val group = ViewLookup.findChild(view, R.id.photo_list_group) as Group?
                                            if (group != null) {
                                                i = R.id.photo_list_title
                                                if (ViewLookup.findChild(view, R.id.photo_list_title) as TextView? != null) {
                                                    i = R.id.photo_list_progress
                                                    val progressBar = ViewLookup.findChild(view, R.id.photo_list_progress) as ProgressBar?
                                                    if (progressBar != null) {
                                                        i = R.id.photo_list_tabs
                                                        val tabLayout = ViewLookup.findChild(view, R.id.photo_list_tabs) as TabLayout?
                                                        if (tabLayout != null) {
                                                            i = R.id.items_list
                                                            val viewPager = ViewLookup.findChild(view, R.id.items_list) as ViewPager2?
                                                            if (viewPager != null) {
                                                                i = R.id.loading_bar
                                                                val placeholderLayout =
                                                                    ViewLookup.findChild(view, R.id.loading_bar) as RelativeLayout?
                                                                if (placeholderLayout != null) {
                                                                    i = R.id.photo_list_view_button
                                                                    val viewPhotosButton =
                                                                        ViewLookup.findChild(view, R.id.photo_list_view_button) as TextView?
                                                                    if (viewPhotosButton != null) {
                                                                        i = R.id.error_text
                                                                        val addPhotoButton =
                                                                            ViewLookup.findChild(view, R.id.error_text) as TextView?
                                                                        if (addPhotoButton != null) {
                                                                            i = R.id.extra_list
                                                                            val recyclerView =
                                                                                ViewLookup.findChild(view, R.id.extra_list) as RecyclerView?
                                                                            if (recyclerView != null) {
                                                                                i = R.id.view_486
                                                                                if (ViewLookup.findChild(view, R.id.view_486) as LinearLayout? != null) {
                                                                                    i = R.id.status_text_3
                                                                                    if (ViewLookup.findChild(view, R.id.status_text_3) as TextView? != null) {
                                                                                        // The root must be a LinearLayoutCompat; any other
                                                                                        // root type throws ClassCastException here.
                                                                                        return@inflate PhotoListBinding(
                                                                                            view as LinearLayoutCompat, backButton,
                                                                                            imageView, textView1, textView2, textView3,
                                                                                            uploadButton, group, progressBar, tabLayout,
                                                                                            viewPager, placeholderLayout, viewPhotosButton,
                                                                                            addPhotoButton, recyclerView
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one lookup returned null, because every successful path returns above.
        val resName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resName)
    }
    /**
     * Nullable and not read in this class; it stays null until some other code assigns it.
     */
    var servicesInWorkList: ZnWork? = null
    /**
     * Set in onCreateView, which runs before onViewCreated reads it. An absent argument becomes
     * "", which triggers the error dialog.
     */
    lateinit var doc: String
    val items = ArrayList<Any>()
    var photoStore: BlockPostUser? = null
    /**
     * Assigned only past the empty-doc check in onViewCreated, so on the error path it stays
     * uninitialized and any access would throw UninitializedPropertyAccessException.
     */
    lateinit var adapter: CategoryAdapter
    /**
     * Non-null only between onViewCreated registering a receiver and its replacement, and
     * unregistered from the activity in onDestroy.
     */
    var receiver: LoadingPhotoReceiver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.backButton.setOnClickListener(PhotoListBack(this))
        doc = requireArguments().getString("doc", "")
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters from the same activity used for registration; with no receiver ever
        // registered, nothing happens.
        receiver?.also {
            requireActivity().unregisterReceiver(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding outlives the view, so without this the pager would keep its adapter while
        // the view is gone.
        binding.viewPager.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty doc shows a confirm dialog whose button runs PhotoListBack. It returns before
        // the receiver, adapter, status request or button listeners are set up.
        if (doc.isEmpty()) {
            val bundle = bundle("text", "Ошибка", "button", "Ок")
            val dialog = AlertInfoDialog()
            dialog.onConfirm = PhotoListBack(this)
            dialog.arguments = bundle
            dialog.show(parentFragmentManager, "AlertInfoOkCallback")
            return
        }

        // Получает уведомления о начале и окончании загрузки фото
        val lambda = PhotoLoadingChanged(this)
        // Drops the receiver from a previous view creation before replacing it, so the activity
        // never holds two for this fragment.
        receiver?.let { requireActivity().unregisterReceiver(it) }
        receiver = LoadingPhotoReceiver(lambda)

        val intentFilter = IntentFilter("UpdatePhotosForServiceInWork")
        // RECEIVER_NOT_EXPORTED accepts "UpdatePhotosForServiceInWork" broadcasts only from this
        // app, and each one reaches PhotoLoadingChanged through the receiver's true, false or null
        // callback.
        ContextCompat.registerReceiver(
            requireActivity(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
        )

        adapter = CategoryAdapter(PhotoClickHandler(this, 15))

        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }

        // Runs after the adapter and recycler are set up, so PhotoListStatusCallback can use them
        // when the response arrives.
        ApiRequests.loadServiceStatus(doc, PhotoListStatusCallback(this))

        binding.addPhotoButton.setOnClickListener(PhotoDeviceListToggle(this))

        binding.viewPhotosButton.setOnClickListener(PhotoListDetailsClick(this))

        binding.uploadButton.setOnClickListener(PhotoShotClick(this))
    }

    fun loadPhotos() {
        // 8 is View.GONE, so the view found at loading_bar is hidden and takes no layout space.
        binding.placeholderLayout.visibility = 8
        val document = doc
        val callback = PhotoListImagesCallback(this)
        val service = ApiRequests.api
        val token = ApiRequests.token
        // token!! throws NullPointerException when no token is stored. Otherwise the request is
        // queued with PhotoListImagesCallback wrapped in ApiCallbackWrapper.
        service.getImageList(token!!, document, 2, "GetImageList")
            .enqueue(ApiCallbackWrapper(callback, true))
    }

}
