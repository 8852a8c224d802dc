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
     * Inflated once per fragment instance, with no parent. With NONE there is no locking, so it
     * must only be touched from a single thread.
     */
    val binding: PhotoListBinding by lazy(LazyThreadSafetyMode.NONE) inflate@{
        val view = layoutInflater.inflate(R.layout.photo_list, null, false)
        // Before each lookup, i is set to that view's ID, so a failed lookup is named in the
        // exception below. Every listed view is required, even those not kept in the binding.
        var i = 2131361912
        val backButton = ViewLookup.findChild(view, 2131361912) as ImageView?
        if (backButton != null) {
            i = 2131361950
            val imageView = ViewLookup.findChild(view, 2131361950) as ImageView?
            if (imageView != null) {
                i = 2131362081
                val textView1 = ViewLookup.findChild(view, 2131362081) as TextView?
                if (textView1 != null) {
                    i = 2131362083
                    if (ViewLookup.findChild(view, 2131362083) as TextView? != null) {
                        i = 2131362314
                        val textView2 = ViewLookup.findChild(view, 2131362314) as TextView?
                        if (textView2 != null) {
                            i = 2131362318
                            if (ViewLookup.findChild(view, 2131362318) as TextView? != null) {
                                i = 2131362423
                                val textView3 = ViewLookup.findChild(view, 2131362423) as TextView?
                                if (textView3 != null) {
                                    i = 2131362424
                                    if (ViewLookup.findChild(view, 2131362424) as TextView? != null) {
                                        i = 2131362447
                                        val uploadButton = ViewLookup.findChild(view, 2131362447) as TextView?
                                        if (uploadButton != null) {
                                            i = 2131362499
                                            val group = ViewLookup.findChild(view, 2131362499) as Group?
                                            if (group != null) {
                                                i = 2131362500
                                                if (ViewLookup.findChild(view, 2131362500) as TextView? != null) {
                                                    i = 2131362501
                                                    val progressBar = ViewLookup.findChild(view, 2131362501) as ProgressBar?
                                                    if (progressBar != null) {
                                                        i = 2131362503
                                                        val tabLayout = ViewLookup.findChild(view, 2131362503) as TabLayout?
                                                        if (tabLayout != null) {
                                                            i = 2131362504
                                                            val viewPager = ViewLookup.findChild(view, 2131362504) as ViewPager2?
                                                            if (viewPager != null) {
                                                                i = 2131362523
                                                                val placeholderLayout =
                                                                    ViewLookup.findChild(view, 2131362523) as RelativeLayout?
                                                                if (placeholderLayout != null) {
                                                                    i = 2131362542
                                                                    val viewPhotosButton =
                                                                        ViewLookup.findChild(view, 2131362542) as TextView?
                                                                    if (viewPhotosButton != null) {
                                                                        i = 2131362612
                                                                        val addPhotoButton =
                                                                            ViewLookup.findChild(view, 2131362612) as TextView?
                                                                        if (addPhotoButton != null) {
                                                                            i = 2131362613
                                                                            val recyclerView =
                                                                                ViewLookup.findChild(view, 2131362613) as RecyclerView?
                                                                            if (recyclerView != null) {
                                                                                i = 2131362950
                                                                                if (ViewLookup.findChild(view, 2131362950) as LinearLayout? != null) {
                                                                                    i = 2131362951
                                                                                    if (ViewLookup.findChild(view, 2131362951) as TextView? != null) {
                                                                                        // The root is cast to LinearLayoutCompat. Several
                                                                                        // views checked above are not passed to the binding.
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
        // Reached only when one required view lookup returned null.
        val resName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resName)
    }
    var servicesInWorkList: ZnWork? = null
    /**
     * Set in onCreateView from the "doc" argument, or to an empty string when it is absent.
     * Reading it earlier throws.
     */
    lateinit var doc: String
    val items = ArrayList<Any>()
    var photoStore: BlockPostUser? = null
    /**
     * Stays uninitialized when doc is empty, because onViewCreated returns before creating it.
     */
    lateinit var adapter: CategoryAdapter
    /**
     * Null until onViewCreated passes the doc check, so onDestroy unregisters only a receiver that
     * was registered.
     */
    var receiver: LoadingPhotoReceiver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This first access to binding inflates the layout.
        binding.backButton.setOnClickListener(PhotoListBack(this))
        // requireArguments throws if the fragment was created without arguments.
        doc = requireArguments().getString("doc", "")
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        receiver?.also {
            // Unregistered from the activity it was registered on.
            requireActivity().unregisterReceiver(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding lives as long as the fragment, not the view, so the pager adapter is cleared
        // when the view goes away.
        binding.viewPager.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty doc stops setup after the error dialog is shown. No receiver, adapter, list
        // request or button listeners are set up besides the back button.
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
        receiver?.let { requireActivity().unregisterReceiver(it) }
        receiver = LoadingPhotoReceiver(lambda)

        // Only broadcasts with this action reach the receiver. RECEIVER_NOT_EXPORTED keeps out
        // broadcasts from other apps.
        val intentFilter = IntentFilter("UpdatePhotosForServiceInWork")
        ContextCompat.registerReceiver(
            requireActivity(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
        )

        val listener = PhotoClickHandler(this, 15)
        adapter = CategoryAdapter(listener)

        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            // The adapter is attached before the status request below is queued.
            it.adapter = adapter
        }

        ApiRequests.loadServiceStatus(doc, PhotoListStatusCallback(this))

        val addPhotoClick = PhotoDeviceListToggle(this)
        binding.addPhotoButton.setOnClickListener(addPhotoClick)

        val photoViewHandler = PhotoListDetailsClick(this)
        binding.viewPhotosButton.setOnClickListener(photoViewHandler)

        val uploadClick = PhotoShotClick(this)
        binding.uploadButton.setOnClickListener(uploadClick)
    }

    /**
     * Needs doc to be set, so onCreateView must have run. token is force-unwrapped, so this throws
     * when ApiRequests.token is null.
     */
    fun loadPhotos() {
        binding.placeholderLayout.visibility = 8
        val document = doc
        val callback = PhotoListImagesCallback(this)
        val service = ApiRequests.api
        val token = ApiRequests.token
        // The request is queued on the API's own callback mechanism, and the result goes to the
        // ViewCallback.
        service.getImageList(token!!, document, 2, "GetImageList")
            .enqueue(ApiCallbackWrapper(callback, true))
    }

}
