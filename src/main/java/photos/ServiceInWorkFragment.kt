/*
 * Loads the "Service_in_work" list and shows it in a tabbed ViewPager2. onCreateView looks up the
 * required views into a nullable binding, and onViewCreated wires the buttons and swipe refresh
 * and then loads. A pull to refresh repeats the same request. On success the pager adapter
 * receives the works dated today plus the full list, tabs are attached through TabLayoutMediator,
 * and when nothing is dated today the pager opens on page 1. Every callback first checks
 * isVisible, so a response arriving after the fragment is hidden or gone changes nothing.
 */
package photos

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.catalog.NoOpClickListener
import app.common.formatDate
import app.common.showToast
import app.model.ZnWork
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.binding.ServiceInWorkBinding
import app.bonus.BonusBackClick
import app.ui.tabs.TabTitleStrategy
import app.ui.widget.ServiceInWorkPagerAdapter
import app.views.ViewLookup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Calendar
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

/**
 * Фрагмент, который загружает список услуг и отображает их по дате в ViewPager2.
 */
class ServiceInWorkFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until onCreateView succeeds and never cleared afterwards; every use relies on !! and so
     * assumes onCreateView has run.
     */
    var binding: ServiceInWorkBinding? = null

    override fun onRefresh() {
        loadServiceInWork()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.backButton.setOnClickListener(BonusBackClick(this))
        binding!!.settingsButton.setOnClickListener(NoOpClickListener())
        // A click listener makes the root clickable, so taps on empty areas are consumed here
        // instead of reaching views underneath.
        binding!!.root.setOnClickListener(NoOpClickListener())

        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
        binding!!.swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)
        // This replaces the no-op listener set above, because a view keeps only the last click
        // listener.
        binding!!.settingsButton.setOnClickListener(ServiceInWorkSearchClick(this))

        loadServiceInWork()

    }

    /**
     * Загружает список услуг в работе.
     */
    fun loadServiceInWork() {
        val callback = object : ApiCallback<List<ZnWork>>() {
            override fun onError(error: String) {
                // isVisible is false once the fragment is hidden or detached, which keeps
                // requireActivity and binding from being touched then.
                if (isVisible) {
                    showToast(requireActivity(), error)
                }
            }

            override fun onStart() {
                if (isVisible) {
                    binding!!.swipeRefreshLayout.isRefreshing = false
                }
            }

            override fun onFinish() {
                if (isVisible) {
                    binding!!.swipeRefreshLayout.isRefreshing = true
                }
            }

            override fun onSuccess(body: List<ZnWork>) {
                if (isVisible) {
                    val currentDate = Calendar.getInstance().time
                    val dateString = currentDate.formatDate()
                    // Услуги, записанные на сегодня
                    val currentDayWorks = body.filter {
                        // Exact string equality, so a dateZapis written in any format other than
                        // formatDate's output never counts as today.
                        it.dateZapis == dateString
                    }
                    // Each successful load, including every refresh, installs a new adapter and a
                    // new TabLayoutMediator.
                    binding!!.viewPager.adapter = ServiceInWorkPagerAdapter(
                        this@ServiceInWorkFragment,
                        currentDayWorks, body,
                    )
                    TabLayoutMediator(
                        binding!!.tabLayout,
                        binding!!.viewPager,
                        TabTitleStrategy(14)
                    ).attach()

                    if (currentDayWorks.isEmpty()) {
                        // Index 1 without smooth scrolling, chosen only when no work is dated
                        // today; otherwise the pager stays on its current page.
                        binding!!.viewPager.setCurrentItem(1, false)
                    }
                }
            }
        }
        val service = ApiRequests.getApi()
        val token = ApiRequests.token
        // token!! throws when no token is stored. Otherwise the request is queued with the
        // callback above wrapped in ApiCallbackWrapper.
        service.getListOfMain(token!!, "Service_in_work").enqueue(ApiCallbackWrapper(callback, true))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.service_in_work, container, false)
        // i tracks the ID being looked up, so the throw below names the first view found missing.
        var i = R.id.imageView2
        val imageView = ViewLookup.findChild(view, R.id.imageView2) as ImageView?
        if (imageView != null) {
            i = R.id.refresh
            // The view found at R.id.refresh is the ViewPager2 that the binding stores as its
            // pager.
            val viewPager2 = ViewLookup.findChild(view, R.id.refresh) as ViewPager2?
            if (viewPager2 != null) {
                i = R.id.settings
                val imageView2 = ViewLookup.findChild(view, R.id.settings) as ImageView?
                if (imageView2 != null) {
                    i = R.id.swipe_refresh_layout
                    val swipeRefreshLayout =
                        ViewLookup.findChild(view, R.id.swipe_refresh_layout) as SwipeRefreshLayout?
                    if (swipeRefreshLayout != null) {
                        i = R.id.tabLayout
                        val tabLayout = ViewLookup.findChild(view, R.id.tabLayout) as TabLayout?
                        if (tabLayout != null) {
                            i = R.id.topBackground
                            if (ViewLookup.findChild(view, R.id.topBackground) as LinearLayout? != null) {
                                // Throws ClassCastException if the layout root is not a
                                // LinearLayoutCompat.
                                val root = view as LinearLayoutCompat
                                binding = ServiceInWorkBinding(
                                    root, imageView, viewPager2, imageView2, swipeRefreshLayout, tabLayout
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resName)
    }
}
