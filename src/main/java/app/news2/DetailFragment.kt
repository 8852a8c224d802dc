/*
 * Shows one document's detail screen. The binding is built by hand from the detail_form layout,
 * and onViewCreated then sends three independent API requests for the record named by the "id"
 * argument. Their callbacks feed addAttachments and addComments, which fill two RecyclerViews and
 * set their visibility. A third list, backed by photoAdapter, sends its clicks to PickColleague,
 * and text typed into one input goes to ColleagueSearch. Every view is reached through binding,
 * which is inflated on first access from onCreateView.
 */
package app.news2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.navhost.BaseFragment
import app.catalog.NoOpClickListener
import app.common.TextChangeWatcher
import app.model.DayItem
import app.ui.binding.DetailFormBinding
import app.ui.adapter.AttachmentAdapter
import app.ui.adapter.ManagerListAdapter
import app.ui.adapter.TwoLineAdapter
import app.repository.ApiRequests
import app.ui.decoration.SpacingDecoration
import model.DocHistoryItem
import model.ElecDocAttachment
import model.ElecDocDetail
import retrofit2.Call
import ru.zennetix.data.network.ApiCallbackWrapper
import com.google.android.material.textfield.TextInputEditText
import ru.zennetix.R

class DetailFragment : BaseFragment() {

    var attachmentSource: ElecDocDetail? = null
    var selectedItem: DayItem? = null
    var pendingItems: Call<List<DayItem>>? = null
    lateinit var photoAdapter: ManagerListAdapter
    lateinit var attachAdapter: AttachmentAdapter
    var commentAdapter: TwoLineAdapter? = null

    /**
     * The layout is inflated without a parent, so the root gets no layout params from a container.
     * LazyThreadSafetyMode.NONE skips locking, which is sound only while binding is first touched
     * on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        val v = layoutInflater.inflate(R.layout.detail_form, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(v, id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        // Each lookup throws at the first ID that is absent from the layout, so all IDs below must
        // exist in detail_form.
        val textFirst = required<TextView>(R.id.detail_0056)
        val viewFirst = required<View>(R.id.detail_0057)
        val layoutFirst = required<LinearLayout>(R.id.detail_0058)
        val textSecond = required<TextView>(R.id.detail_0059)
        val viewSecond = required<View>(R.id.detail_005a)
        val layoutSecond = required<LinearLayout>(R.id.detail_005b)
        val textThird = required<TextView>(R.id.detail_006d)
        val imageFirst = required<ImageView>(R.id.avatar_image)
        val inputFirst = required<TextInputEditText>(R.id.detail_00d1)
        val inputSecond = required<TextInputEditText>(R.id.detail_00e6)
        val textFourth = required<TextView>(R.id.bonus_date)
        val layoutThird = required<LinearLayout>(R.id.detail_0103)
        val textFifth = required<TextView>(R.id.detail_0118)
        val textSixth = required<TextView>(R.id.due_text)
        val compatFirst = required<LinearLayoutCompat>(R.id.detail_0122)
        val textSeventh = required<TextView>(R.id.detail_0123)
        val textEighth = required<TextView>(R.id.feedback_title)
        val button = required<Button>(R.id.view_1bd)
        val textNinth = required<TextView>(R.id.amount)
        val viewThird = required<View>(R.id.detail_02d7)
        val layoutFourth = required<LinearLayout>(R.id.detail_02da)
        val relativeLayout = required<RelativeLayout>(R.id.loading_bar)
        val listFirst = required<RecyclerView>(R.id.detail_02ea)
        val listSecond = required<RecyclerView>(R.id.detail_02eb)
        val textTenth = required<TextView>(R.id.detail_02ef)
        val textEleventh = required<TextView>(R.id.detail_02f1)
        val scrollView = required<NestedScrollView>(R.id.detail_scroll)
        val textTwelfth = required<TextView>(R.id.send_button)
        // Present in the layout but not kept in the binding
        required<LinearLayout>(R.id.view_486)
        required<TextView>(R.id.title_text_5)
        val compatSecond = required<LinearLayoutCompat>(R.id.detail_04a2)
        val progressBar = required<ProgressBar>(R.id.detail_04a3)
        val listThird = required<RecyclerView>(R.id.detail_04a4)
        // Arguments are positional and must follow the DetailFormBinding constructor order
        // exactly. The cast requires the inflated root to be a LinearLayout.
        DetailFormBinding(
            v as LinearLayout,
            textFirst,
            viewFirst,
            layoutFirst,
            textSecond,
            viewSecond,
            layoutSecond,
            textThird,
            imageFirst,
            inputFirst,
            inputSecond,
            textFourth,
            layoutThird,
            textFifth,
            textSixth,
            compatFirst,
            textSeventh,
            textEighth,
            button,
            textNinth,
            viewThird,
            layoutFourth,
            relativeLayout,
            listFirst,
            listSecond,
            textTenth,
            textEleventh,
            scrollView,
            textTwelfth,
            compatSecond,
            progressBar,
            listThird
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting any click listener makes the root clickable, so taps on empty areas are consumed
        // here rather than reaching views behind the fragment.
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageFirst.setOnClickListener(DocBackClick(this))
        // Needs an "id" argument and a non-null ApiRequests.token. If either is missing, !! throws
        // NullPointerException before any request is queued.
        val recId = requireArguments().getString("id")!!
        val detailCallback = DocDetailCallback(this)
        // The detail, history and attachment requests run at the same time, so their callbacks may
        // arrive in any order and none may assume another has finished.
        ApiRequests.getApi().getDocDetail(ApiRequests.token!!, recId).enqueue(ApiCallbackWrapper(detailCallback, true))
        val historyCallback = DocHistoryCallback(this)
        ApiRequests.getApi().getDocsHistory(ApiRequests.token!!, recId).enqueue(ApiCallbackWrapper(historyCallback, true))
        val attachmentsCallback = ResponseCallback(this, 0)
        ApiRequests.getApi().getDocAttachments(ApiRequests.token!!, recId).enqueue(ApiCallbackWrapper(attachmentsCallback, true))
        binding.textEleventh.setOnClickListener(ReturnToAuthorClick(this))
        binding.textTenth.setOnClickListener(SearchPanelToggle(this))
        // photoAdapter is assigned only here, so reading it before onViewCreated fails as an
        // uninitialized lateinit property.
        photoAdapter = ManagerListAdapter(PickColleague(this))
        binding.listThird.layoutManager = LinearLayoutManager(requireContext())
        binding.listThird.adapter = photoAdapter
        val bindComment = ColleagueSearch(this)
        // Every text change in this input is forwarded through TextChangeWatcher to
        // ColleagueSearch, and its focus changes go to InputFocusListener.
        binding.inputSecond.addTextChangedListener(TextChangeWatcher(bindComment))
        binding.inputSecond.onFocusChangeListener = InputFocusListener(this)
    }

    /**
     * Builds a new AttachmentAdapter on every call, replacing whatever listFirst showed before,
     * and assigns attachAdapter from it. An empty list hides listFirst instead of adding rows.
     */
    fun addAttachments(list: List<ElecDocAttachment>) {
        val adapter = AttachmentAdapter(0)
        attachAdapter = adapter
        binding.listFirst.layoutManager = LinearLayoutManager(requireContext())
        // binding outlives a single call here, so without this guard repeated calls would stack
        // SpacingDecorations and widen the gaps.
        if (binding.listFirst.itemDecorationCount == 0) binding.listFirst.addItemDecoration(SpacingDecoration(requireContext()))
        binding.listFirst.adapter = adapter
        if (list.isEmpty()) {
            binding.listFirst.setVisibility(View.GONE)
        } else {
            binding.listFirst.setVisibility(View.VISIBLE)
            val items = adapter.documents
            items.addAll(list)
            // The start index is the size after appending minus the added count. With 2 existing
            // items and 3 new ones the size becomes 5, which gives notifyItemRangeInserted(2, 3).
            adapter.notifyItemRangeInserted(items.size - list.size, list.size)
        }
    }

    /**
     * Unlike addAttachments, reuses the one TwoLineAdapter created on the first call, so later
     * calls append to the history already shown.
     */
    fun addComments(list: List<DocHistoryItem>) {
        var adapter = commentAdapter
        if (adapter == null) {
            adapter = TwoLineAdapter(0)
            commentAdapter = adapter
            binding.listSecond.layoutManager = LinearLayoutManager(requireContext())
            binding.listSecond.adapter = adapter
        }
        // An empty list hides both the button and listSecond. A non-empty list makes only the
        // button visible and leaves listSecond's visibility as it was.
        if (list.isEmpty()) {
            binding.button.setVisibility(View.GONE)
            binding.listSecond.setVisibility(View.GONE)
        } else {
            binding.button.setVisibility(View.VISIBLE)
            val items = adapter.items
            items.addAll(list)
            adapter.notifyItemRangeInserted(items.size - list.size, list.size)
        }
        // Runs whether or not the list was empty, replacing any listener set by an earlier call.
        binding.button.setOnClickListener(HistoryToggle(this))
    }
}
